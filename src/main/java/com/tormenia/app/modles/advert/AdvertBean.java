/*
 * Holds one advert entry: title, space id and name, content, a load type with its string value,
 * and a list of AdvertInfo items. The class only has getters, so nothing in it writes the fields.
 */
package com.tormenia.app.modles.advert;

import java.util.List;

public class AdvertBean {

    private String advertTitle;
    private int advertSpaceId;
    private String advertSpaceName;
    private String advertContent;
    private int loadType;
    private String loadTypeValue;


    /**
     * Stays null when never assigned, so callers must check it before iterating.
     */
    private List<AdvertInfo> advertInfo;


    public String getAdvertContent() {
        return advertContent;
    }

    public List<AdvertInfo> getAdvertInfo() {
        return advertInfo;
    }

    public int getAdvertSpaceId() {
        return advertSpaceId;
    }

    public String getAdvertSpaceName() {
        return advertSpaceName;
    }

    public String getAdvertTitle() {
        return advertTitle;
    }

    public int getLoadType() {
        return loadType;
    }

    public String getLoadTypeValue() {
        return this.loadTypeValue;
    }


}
