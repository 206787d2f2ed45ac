/*
 * Mutable holder pairing an order id with a pay result string; both stay null until their setters
 * are called.
 */
package com.tormenia.app.modles.redpacket;

public class H5PayResponseEntity {
    private String orderId;
    private String payResult;

    public String getOrderId() {
        return orderId;
    }

    public String getPayResult() {
        return payResult;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayResult(String payResult) {
        this.payResult = payResult;
    }
}
