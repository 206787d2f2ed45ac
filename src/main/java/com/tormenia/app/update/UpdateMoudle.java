/*
 * Response model for the version check: CJMLCommonResult parameterized with UpdateBody.
 * UpdateAppManager reads only forceUp, memo, url and versionNew from the body. The guide and
 * third-party-login fields have setters but are not used in the update flow.
 */
package com.tormenia.app.update;

import com.tormenia.app.modles.CJMLCommonResult;

public class UpdateMoudle extends CJMLCommonResult<UpdateMoudle.UpdateBody> {


    /**
     * Inner, non-static class, so each instance is tied to an enclosing UpdateMoudle.
     * UpdateAppManager treats forceUp 1 as optional and 2 as mandatory.
     */
    public class UpdateBody {
        /**
         * forceUp : 1
         * memo : 内容
         * url : http://....... 接口返回的下载链接
         * versionNew: 版本号
         */

        private int forceUp;
        private String memo;
        private String url;
        private String versionNew;

        private String guideText;
        private boolean isShowGuide;
        private int isThirdLogin;

        public int getForceUp() {
            return forceUp;
        }

        public String getMemo() {
            return memo;
        }

        public String getUrl() {
            return url;
        }

        public String getVersionNew() {
            return versionNew;
        }

        public String getGuideText() {
            return guideText;
        }

        public boolean isShowGuide() {
            return isShowGuide;
        }

        public int getIsThirdLogin() {
            return isThirdLogin;
        }

        public void setGuideText(String guideText) {
            this.guideText = guideText;
        }

        public void setShowGuide(boolean showGuide) {
            isShowGuide = showGuide;
        }

        public void setIsThirdLogin(int isThirdLogin) {
            this.isThirdLogin = isThirdLogin;
        }
    }
}
