/*
 * Binds the shared result type to a body with a go URL, a message to show and a list of integer
 * user roles, all read-only here.
 */
package com.tormenia.app.modles.dialog;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class SaveUserRuleSettingMudle extends CJMLCommonResult<SaveUserRuleSettingMudle.SaveUserRuleSettingBody>
{
    public class SaveUserRuleSettingBody {

        private String goUrl;

        private String showMsg;

        private List<Integer> userRole;

        public String getGoUrl() {
            return goUrl;
        }

        public String getShowMsg() {
            return showMsg;
        }

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<Integer> getUserRole() {
            return userRole;
        }

    }
}
