/*
 * Pairs an icon string with a TechBagInfo command object nested under cmd.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.cjmu;

public class SetIconInfo {

    public TechBagInfo cmd;

    public String icon;
}
