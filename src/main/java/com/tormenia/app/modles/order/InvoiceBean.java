/*
 * Delivery entry with an int id and name, mobile and image strings, each with a getter and a
 * setter.
 */
package com.tormenia.app.modles.order;

public class  InvoiceBean {

    /**
     * OrderBean reads name, mobile and image from the first entry of its invoice list. While that
     * list is non-empty, these values override the order's own delivery fields.
     */
    private int deliveryId;
    private String deliveryName;
    private String deliveryMobile;
    private String deliveryImage;

    public int getDeliveryId() {
        return deliveryId;
    }

    public String getDeliveryImage() {
        return deliveryImage;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public void setDeliveryId(int deliveryId) {
        this.deliveryId = deliveryId;
    }

    public void setDeliveryImage(String deliveryImage) {
        this.deliveryImage = deliveryImage;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

}
