/*
 * Typed result whose body bundles menu items, a shop list, a share payload, a message count, an
 * int switch and a list of integer role codes.
 */
package com.tormenia.app.modles.main;

import com.tormenia.app.modles.CJMLCommonResult;

import java.util.List;

public class MeMoudle extends CJMLCommonResult<MeMoudle.MeBody> {


    /**
     * MeBody is a non-static inner class, so each instance is tied to an enclosing MeMoudle. Its
     * fields have getters only and keep Java defaults unless filled reflectively.
     */
    public class MeBody{

        /**
         * msgCount : 0
         * my : [{}]
         * myShop : []
         * openEnum : 0
         * userRole : [1,2,3]
         * share : null
         */

        private List<MeItem> my;
        private int openEnum;

        private int msgCount;
        private ShareBean share;
        private List<MyShopItem> myShop;
        private List<Integer> userRole;

        public int getMsgCount() {
            return msgCount;
        }

        public List<MeItem> getMy() {
            return my;
        }

        /**
         * Returns the stored list itself, so a caller's edits to it change the body.
         */
        public List<MyShopItem> getMyShop() {
            return myShop;
        }

        public int getOpenEnum() {
            return openEnum;
        }

        public ShareBean getShare() {
            return share;
        }

        public List<Integer> getUserRole() {
            return userRole;
        }

    }


}
