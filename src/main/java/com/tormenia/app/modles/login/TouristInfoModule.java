/*
 * Binds the shared result type to TouristInfoBody, which holds a ticket, a tourist id and a user
 * rule with getters and setters.
 */
package com.tormenia.app.modles.login;

import com.tormenia.app.modles.CJMLCommonResult;

public class TouristInfoModule extends CJMLCommonResult<TouristInfoModule.TouristInfoBody> {

    /**
     * Static, unlike the other body classes, so it can be created without a TouristInfoModule
     * instance.
     */
    public static class TouristInfoBody{

        private String ticket;

        private int TouristId;

        private int UserRule;

         public int getTouristId() {
            return TouristId;
        }

        public String getTicket() {
            return ticket;
        }

        public int getUserRule() {
            return UserRule;
        }

        public void setTouristId(int touristId) {
            TouristId = touristId;
        }

        public void setTicket(String ticket) {
            this.ticket = ticket;
        }

        public void setUserRule(int userRule) {
            UserRule = userRule;
        }
    }
}
