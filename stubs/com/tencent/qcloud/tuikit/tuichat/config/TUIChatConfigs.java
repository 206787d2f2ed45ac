/*
 * Stand-in for TUIKit TUIChat's TUIChatConfigs: the chat module's settings, of which callers read
 * the general ones (own avatar, private ring, unread/last-message exclusion).
 */
package com.tencent.qcloud.tuikit.tuichat.config;

public class TUIChatConfigs {
    private static final TUIChatConfigs sConfigs = new TUIChatConfigs();
    private GeneralConfig generalConfig = new GeneralConfig();

    private TUIChatConfigs() {
    }

    public static TUIChatConfigs getConfigs() {
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
    }

    public static class GeneralConfig {
        private String userFaceUrl = "";
        private boolean androidPrivateRing;
        private boolean excludedFromUnreadCount;
        private boolean excludedFromLastMessage;

        public String getUserFaceUrl() { return userFaceUrl; }

        public void setUserFaceUrl(String userFaceUrl) { this.userFaceUrl = userFaceUrl; }

        public boolean isAndroidPrivateRing() { return androidPrivateRing; }

        public void setAndroidPrivateRing(boolean androidPrivateRing) { this.androidPrivateRing = androidPrivateRing; }

        public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }

        public void setExcludedFromUnreadCount(boolean excluded) { this.excludedFromUnreadCount = excluded; }

        public boolean isExcludedFromLastMessage() { return excludedFromLastMessage; }

        public void setExcludedFromLastMessage(boolean excluded) { this.excludedFromLastMessage = excluded; }
    }
}
