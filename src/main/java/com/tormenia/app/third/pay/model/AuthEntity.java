/*
 * Plain holder for one string key, set and read only through its accessor pair.
 */
package com.tormenia.app.third.pay.model;

public class AuthEntity {

    private String aliOAuthKey;

    public String getAliOAuthKey() {
        return aliOAuthKey;
    }

    public void setAliOAuthKey(String aliOAuthKey) {
        this.aliOAuthKey = aliOAuthKey;
    }
}
