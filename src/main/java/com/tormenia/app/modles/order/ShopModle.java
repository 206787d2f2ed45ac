/*
 * Shop summary with id, logo, name, address, usage and update flags, a count and a cloud status,
 * exposed through getters only and never assigned inside the class.
 */
package com.tormenia.app.modles.order;

public class ShopModle {
    /**
     * shopId : 20017640
     * address :
     * isUse : 1
     * cloudShopStatus : 1
     */

    private int shopId;
    private String logo;
    private String shopName;
    private String address;
    private int isUse;
    private int isUpdate;
    /**
     * countRetPacket and the int flags read 0 when never set. MyShopItem in the main package
     * repeats these fields and adds contact and description text.
     */
    private int countRetPacket;
    private int cloudShopStatus;

    public String getAddress() {
        return address;
    }

    public int getCloudShopStatus() {
        return cloudShopStatus;
    }

    public int getCountRetPacket() {
        return countRetPacket;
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

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }
}
