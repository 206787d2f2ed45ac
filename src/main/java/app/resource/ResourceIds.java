/*
 * Holds a single int constant named quick_view_load_more.
 */
package app.resource;

public final class ResourceIds {

    public static final int quick_view_load_more = 2131493232;

}
