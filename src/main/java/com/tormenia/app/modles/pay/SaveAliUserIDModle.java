/*
 * Typed result wrapper whose body carries a single amount string, readable only through getAmount.
 */
package com.tormenia.app.modles.pay;

import com.tormenia.app.modles.CJMLCommonResult;

/**
 * 保存获取到的用户id结果
 */
public class SaveAliUserIDModle extends CJMLCommonResult<SaveAliUserIDModle.SaveAliUserIDBody> {
    public class SaveAliUserIDBody {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
