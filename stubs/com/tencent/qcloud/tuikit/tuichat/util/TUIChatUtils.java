// Stand-in for TUIKit chat's TUIChatUtils (not served by any registry): chat-type check and the local origin path of an image message.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.text.TextUtils;

import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;

import java.io.File;

public class TUIChatUtils {
    /** Chat type 2 is a group chat (1 is one-to-one), as in the "chatType" extras. */
    public static boolean isGroupChat(int chatType) {
        return chatType == 2;
    }

    /** The local file of the image when it exists on this device, else null. */
    public static String getOriginImagePath(ImageMessageBean msg) {
        if (msg == null) return null;
        String path = msg.getDataPath();
        if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
            return path;
        }
        return null;
    }
}
