/*
 * Shop record with status flags, numeric identifiers, contact details and description text, all
 * private with getters only and never assigned inside the class.
 */
package com.tormenia.app.modles.main;

public class MyShopItem{
    /**
     * cloudShopStatus : 1
     * shopId : 20017640
     * isUse : 1
     */

    private int cloudShopStatus;
    private String shopName;
    /**
     * shopId is an int; the sample's eight-digit id fits well within int range.
     */
    private int shopId;
    /**
     * isUse, isUpdate and cloudShopStatus are int flags, not booleans; the sample gives 1 for
     * isUse and cloudShopStatus.
     */
    private int isUse;
    private String logo;
    private int isUpdate;
    /**
     * countRetPacket is a plain int count that reads 0 when absent.
     */
    private int countRetPacket;

    /**
     * The text fields from here down read null when not supplied. ShopModle in the order package
     * carries the fields above this line but none of these contact and description fields.
     */
    private String business;
    private String domain;
    private String mobile;
    private String address;
    private String contacts;
    private String description;
    private String descriptionPhoto;

    public String getAddress() {
        return address;
    }

    public String getBusiness() {
        return business;
    }

    public int getCloudShopStatus() {
        return cloudShopStatus;
    }

    public String getContacts() {
        return contacts;
    }

    public int getCountRetPacket() {
        return countRetPacket;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionPhoto() {
        return descriptionPhoto;
    }

    public String getDomain() {
        return domain;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getIsUse() {
        return isUse;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobile() {
        return mobile;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
}
