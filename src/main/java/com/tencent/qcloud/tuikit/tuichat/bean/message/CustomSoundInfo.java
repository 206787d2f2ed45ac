/*
 * Serializable audio description holding a file path, an int duration and result text, with
 * businessID defaulting to a fixed tag.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

public class CustomSoundInfo implements Serializable {

    public String businessID = "chat_robot_audio";

    public String filePath;

    public int duration;

    public String result;

}
