/*
 * Typed result carrying a single ShareBean inside the non-static inner MineShareEntity, which has
 * both a getter and a setter for it.
 */
package com.tormenia.app.modles.main;

import com.tormenia.app.modles.CJMLCommonResult;

/**
 * 请求获取分享内容
 */
public class MineShareMoudle extends CJMLCommonResult<MineShareMoudle.MineShareEntity>{

    public class MineShareEntity {

        private ShareBean share;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }
    }
}
