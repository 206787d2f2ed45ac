/* Stand-in for the Tencent IM SDK's V2TIMOfflinePushInfo: push payload attached to a sent message (no push service here; it is only kept on the message). */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMOfflinePushInfo implements Serializable {
    private String title;
    private String desc;
    private byte[] ext;
    private boolean disablePush;
    private String androidOPPOChannelID;
    private String androidSound;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc; }

    public byte[] getExt() { return ext; }

    public void setExt(byte[] ext) { this.ext = ext; }

    public boolean isDisablePush() { return disablePush; }

    public void disablePush(boolean disable) { this.disablePush = disable; }

    public String getAndroidOPPOChannelID() { return androidOPPOChannelID; }

    public void setAndroidOPPOChannelID(String channelID) { this.androidOPPOChannelID = channelID; }

    public String getAndroidSound() { return androidSound; }

    public void setAndroidSound(String sound) { this.androidSound = sound; }
}
