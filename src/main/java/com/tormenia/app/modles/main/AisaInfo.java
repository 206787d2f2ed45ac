/*
 * Holds a URL string and an on/off flag, both public and freely mutable.
 */
package com.tormenia.app.modles.main;

public class AisaInfo {
    public String aisaUrl;
    public boolean isOpenAisa;

}
