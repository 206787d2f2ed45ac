/* Stand-in for the Tencent IM SDK's internal MessageBaseElement: only the UUID type constants of file elements. */
package com.tencent.imsdk.message;

public class MessageBaseElement {
    public static final int UUID_TYPE_IMAGE = 1;
    public static final int UUID_TYPE_AUDIO = 2;
    public static final int UUID_TYPE_VIDEO = 3;
    public static final int UUID_TYPE_FILE = 4;
    public static final int UUID_TYPE_SNAPSHOT = 5;
}
