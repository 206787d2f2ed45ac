/*
 * Result of checking a VIN code, wrapping a body that holds the VIN, a log id, and go-group,
 * go-mode and go-URL values. Only goGroup, goMode and vinCode have setters, so logId and goUrl
 * cannot be changed from code.
 */
package com.tormenia.app.modles.vin;

import com.tormenia.app.modles.CJMLCommonResult;

/**
 * CheckVin码结果
 */
public class CheckVincodeMoudle extends CJMLCommonResult<CheckVincodeMoudle.CheckVincodeBody> {
    public class CheckVincodeBody {
        private String goGroup;
        /**
         * A primitive int, so it reads as 0 when never set, while the string fields stay null.
         */
        private int goMode;
        private String goUrl;
        private String logId;
        private String vinCode;

        public String getGoGroup() {
            return goGroup;
        }

        public int getGoMode() {
            return goMode;
        }

        public String getGoUrl() {
            return goUrl;
        }

        public String getLogId() {
            return logId;
        }

        public String getVinCode() {
            return vinCode;
        }

        public void setGoGroup(String goGroup) {
            this.goGroup = goGroup;
        }

        public void setGoMode(int goMode) {
            this.goMode = goMode;
        }

        public void setVinCode(String vinCode) {
            this.vinCode = vinCode;
        }
    }
}
