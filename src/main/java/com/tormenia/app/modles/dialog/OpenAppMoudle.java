/*
 * Binds the shared result type to OpenAppBody, which carries an int open code, an optional
 * RedPacketEntity and a homepage-switch flag.
 */
package com.tormenia.app.modles.dialog;

import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.modles.redpacket.RedPacketEntity;

public class OpenAppMoudle extends CJMLCommonResult<OpenAppMoudle.OpenAppBody> {

    public class OpenAppBody {
        private int openEnum;
        /**
         * Starts false, so the getter reports false unless something else assigns it.
         */
        private boolean canSwitchHomepage = false;

        public int getOpenEnum() {
            return openEnum;
        }

        private RedPacketEntity redInfo;

        public RedPacketEntity getRedInfo() { return this.redInfo; }

        public boolean isCanSwitchHomepage() {
            return canSwitchHomepage;
        }
    }
}
