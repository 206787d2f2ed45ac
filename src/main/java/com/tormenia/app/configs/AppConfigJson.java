/*
 * App configuration read at start: carries the skin version on the server and the lowest version
 * from which a local skin is replaced; LoadingActivity hands both to SkinManager.
 */
package com.tormenia.app.configs;

import java.io.Serializable;

public class AppConfigJson implements Serializable {
    private String skinVersion;
    private String replaceSkinMinVersion;

    public String getSkinVersion() {
        return skinVersion;
    }

    public void setSkinVersion(String skinVersion) {
        this.skinVersion = skinVersion;
    }

    public String getReplaceSkinMinVersion() {
        return replaceSkinMinVersion;
    }

    public void setReplaceSkinMinVersion(String replaceSkinMinVersion) {
        this.replaceSkinMinVersion = replaceSkinMinVersion;
    }
}
