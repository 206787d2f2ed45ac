/*
 * Binds the shared result type to a body of title, subtitle and a list of ArrSettingsBean options,
 * each with a value, display text and int selection mark.
 */
package com.tormenia.app.modles.dialog;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class UserRuleSettingMoudle extends CJMLCommonResult<UserRuleSettingMoudle.UserRuleSettingBady> {
    public class UserRuleSettingBady{

        private  String strTitle;

        private  String strSubTitle;

        private List<ArrSettingsBean> arrSettings;

        public List<ArrSettingsBean> getArrSettings() {
            return arrSettings;
        }

        public String getStrSubTitle() {
            return strSubTitle;
        }

        public String getStrTitle() {
            return strTitle;
        }
    }

    public class ArrSettingsBean {
        /**
         * Stored as int, not boolean, and it is the only field with a setter, so it is the one
         * option state callers can change.
         */
        private int isSelect;

        private String value;

        private String text;


        public int getIsSelect() {
            return isSelect;
        }

        public String getText() {
            return text;
        }


        public String getValue() {
            return value;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
