// Stand-in for TUIKit chat's FileUtil (not served by any registry): the same helpers as TUIKit core's FileUtil, under the chat package.
package com.tencent.qcloud.tuikit.tuichat.util;

public class FileUtil extends com.tencent.qcloud.tuicore.util.FileUtil {
}
