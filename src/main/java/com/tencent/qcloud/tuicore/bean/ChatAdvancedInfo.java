/*
 * Serializable entry with an icon, a name, a type string and a nested FunctionObjInfo.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class ChatAdvancedInfo implements Serializable {
    public String icon;
    public String name;
    public String function_type;
    public FunctionObjInfo function_object;
}
