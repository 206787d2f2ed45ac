package com.tormenia.app.modles.pay;

import com.tormenia.app.modles.CJMLCommonResult;
import com.tormenia.app.third.pay.model.AuthEntity;

/**
 * 授权结果
 */
public class AuthMoudle extends CJMLCommonResult<AuthEntity> {
}
