/*
 * Red packet data whose flag, titles, jump URL, order id and credential have getters but no
 * setters, so only isAuthorization can be changed from code.
 */
package com.tormenia.app.modles.redpacket;

/**
 * 红包信息
 */
public class RedPacketEntity {

    //是否有红包
    private String isRedPacket;
    // 主标题
    private String mainTitle;
    // 副标题
    private String descText;
    //跳转H5
    private String jumpUrl;
    //订单号
    private String orderId;
    //支付凭证
    private String credential;
    /**
     * Authorization flag kept as a string, like isRedPacket; its value is written only through
     * setIsAuthorization below.
     */
    private String isAuthorization;

    public String getCredential() {
        return credential;
    }

    public String getDescText() {
        return descText;
    }

    public String getIsAuthorization() {
        return isAuthorization;
    }

    public String getIsRedPacket() {
        return isRedPacket;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setIsAuthorization(String isAuthorization) {
        this.isAuthorization = isAuthorization;
    }
}
