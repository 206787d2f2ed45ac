/*
 * Order row with ids, status, buyer, shop, vehicle, reminder and payment fields, plus a list of
 * InvoiceBean delivery entries. The plain fields pass straight through getters and setters. The
 * three delivery getters each prefer the first invoice entry, write that value back into their own
 * field, and return it. Because of that write-back, a value once copied from an invoice stays in
 * the field even if the invoice list is later cleared or set to null.
 */
package com.tormenia.app.modles.order;

import java.util.List;

public class OrderBean {
    /**
     * orderId : 1645621
     * userId : 100000
     * orderCode : 152000003322341168
     * orderStatusName : 待发货
     * createTime : 1586748822
     * orderStatus : 20
     * orderType : 3
     * vinCode : null
     * payaAmount : 0
     * isRead : 0
     * shopId : 80848
     * wareCount : 2
     * reminderContent :
     * reminderShow : 0
     * reminderName : (网约/销售)
     * deliveryImage:
     */

    private int orderId;
    /**
     * orderId and userId are ints, while orderCode is a String; the sample code has eighteen
     * digits, far beyond int range.
     */
    private int userId;
    private String userName;
    private String orderCode;
    private String orderStatusName;
    private long createTime;
    /**
     * orderStatus is the numeric code and orderStatusName its display text; the sample pairs 20
     * with 待发货, and nothing here keeps the two in step.
     */
    private int orderStatus;
    private int orderType;
    private String address;
    private String mobile;
    private String vinCode;
    private int wareCount;
    private int isRedPacket;
    private String keeperMobile;
    /**
     * reminderShow is an int switch for the reminder, with reminderName and reminderContent as its
     * texts; the sample has show 0 and an empty content.
     */
    private int reminderShow;
    private String reminderName;
    private String reminderContent;
    private String shopName;
    private String url;
    private int shopId;
    private String autoInfo;
    private String autoLogo;
    /**
     * payaAmount is a String even though the sample shows 0, so callers must parse it before doing
     * arithmetic.
     */
    private String payaAmount;
    private int isRead;
    /**
     * invoice drives the three delivery getters below. setInvoice stores the caller's list
     * reference, so later edits to that list change what those getters return.
     */
    private List<InvoiceBean> invoice;
    /**
     * deliveryName, deliveryImage and deliveryMobile have no setters; within this class only the
     * matching getters write them.
     */
    private String deliveryName;
    private String deliveryImage;

    private String deliveryMobile;
    /**
     * hasdeliveryImage is an independent int with its own setter; the class never derives it from
     * deliveryImage or the invoice list.
     */
    private int hasdeliveryImage;


    // 有发货信息时取第一条的内容
    public String getDeliveryImage() {
        // A null list and an empty list both skip the copy. With invoice = [A, B], the field
        // becomes A's image and B is never read. Entry 0 must be non-null, or this throws
        // NullPointerException.
        if (invoice != null && invoice.size() > 0) {
            // The value is written to the field, not just returned, so it persists: if invoice is
            // later set to null, this getter still returns A's image.
            deliveryImage = invoice.get(0).getDeliveryImage();
        }
        return deliveryImage;
    }

    /**
     * Same rule as getDeliveryImage: with at least one entry, entry 0's mobile replaces the field;
     * otherwise the stored field is returned, null by default.
     */
    public String getDeliveryMobile() {
        if (invoice != null && invoice.size() > 0) {
            deliveryMobile = invoice.get(0).getDeliveryMobile();
        }
        return deliveryMobile;
    }

    /**
     * Same first-entry rule for the name; with an empty list and nothing stored, it returns null.
     */
    public String getDeliveryName() {
        if (invoice != null && invoice.size() > 0) {
            deliveryName = invoice.get(0).getDeliveryName();
        }
        return deliveryName;
    }

    public String getAddress() {
        return address;
    }

    public String getAutoInfo() {
        return autoInfo;
    }

    public String getAutoLogo() {
        return autoLogo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHasdeliveryImage() {
        return hasdeliveryImage;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it affect the delivery
     * getters.
     */
    public List<InvoiceBean> getInvoice() {
        return invoice;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getIsRedPacket() {
        return isRedPacket;
    }

    public String getKeeperMobile() {
        return keeperMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayaAmount() {
        return payaAmount;
    }

    public String getReminderContent() {
        return reminderContent;
    }

    public String getReminderName() {
        return reminderName;
    }

    public int getReminderShow() {
        return reminderShow;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getUrl() {
        return url;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVinCode() {
        return vinCode;
    }

    public int getWareCount() {
        return wareCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAutoInfo(String autoInfo) {
        this.autoInfo = autoInfo;
    }

    public void setAutoLogo(String autoLogo) {
        this.autoLogo = autoLogo;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHasdeliveryImage(int hasdeliveryImage) {
        this.hasdeliveryImage = hasdeliveryImage;
    }

    /**
     * Replacing the list does not reset the delivery fields. They change only on the next
     * delivery-getter call that finds a non-empty list.
     */
    public void setInvoice(List<InvoiceBean> invoice) {
        this.invoice = invoice;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public void setIsRedPacket(int isRedPacket) {
        this.isRedPacket = isRedPacket;
    }

    public void setKeeperMobile(String keeperMobile) {
        this.keeperMobile = keeperMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayaAmount(String payaAmount) {
        this.payaAmount = payaAmount;
    }

    public void setReminderContent(String reminderContent) {
        this.reminderContent = reminderContent;
    }

    public void setReminderName(String reminderName) {
        this.reminderName = reminderName;
    }

    public void setReminderShow(int reminderShow) {
        this.reminderShow = reminderShow;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setWareCount(int wareCount) {
        this.wareCount = wareCount;
    }
}
