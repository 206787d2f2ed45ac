package com.tormenia.app.modles.vin;

import com.tormenia.app.modles.CJMLCommonResult;

/**
 * CheckVin码图片
 */
public class VinImageCheckMoudle extends CJMLCommonResult<VinImageCheckMoudle.VinImageCheckBody> {
    public class VinImageCheckBody {
        private String ErrorMessage;
        private String GoUrl;
        private int IsSuccess;
        private String VinCode;
        private String goGroup;
        private int goMode;

        public String getErrorMessage() {
            return ErrorMessage;
        }

        public String getGoGroup() {
            return goGroup;
        }

        public int getGoMode() {
            return goMode;
        }

        public String getGoUrl() {
            return GoUrl;
        }

        public int getIsSuccess() {
            return IsSuccess;
        }

        public String getVinCode() {
            return VinCode;
        }
    }
}
