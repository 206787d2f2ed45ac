/*
 * Plain holder for a message's cloud custom data; its single nested object groups keys, int
 * statuses, users and display flags.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

public class CloudCustomInfo {
    // 智配
    public ZhipeiBizInfo zhipeiBiz;

    public static class ZhipeiBizInfo {
        public String iscKey;
        public String ossKey;
        public String pssKey;
        public int iscStatus;
        public int ossStatus;
        public int pssStatus;
        public String ossUser;
        public String pssUser;
        /**
         * Stays 1 unless something overwrites it, so download is allowed by default.
         */
        public int canDownloadMedia = 1; // 1 可下载 0 不可下载
        public String sessionid;
        public int needFoldWhenOverlength; // 1：超长折叠
    }
}
