/*
 * Full name of the pull-to-refresh container interface (k5.i_2); the refresh and load-more
 * listeners receive the container under this type.
 */
package refresh;

import k5.i_2;

public interface RefreshLayout extends i_2 {
}
