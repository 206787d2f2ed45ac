/*
 * Binds the shared result type to the reminder ("催单") reply body, which carries the order status
 * shown in the result dialog.
 */
package com.tormenia.app.modles.dialog;

import com.tormenia.app.modles.CJMLCommonResult;

public class CuiDanMoudle extends CJMLCommonResult<CuiDanMoudle.CuiDanBody> {

    public class CuiDanBody {
        private int orderStatus;

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
