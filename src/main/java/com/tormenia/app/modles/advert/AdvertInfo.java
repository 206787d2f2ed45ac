/*
 * Pairs an advert logo string with an advert URL, both exposed read-only.
 */
package com.tormenia.app.modles.advert;

public class AdvertInfo {

    private String advertLogo;
    private String advertUrl;

    public String getAdvertLogo() {
        return advertLogo;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

}
