/*
 * Serializable rich-text list item with content strings, an executed flag, visible users, render
 * and action objects, and child items.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

public class ListItemInfo implements Serializable {
    public String icon;
    public String cnt;
    public String rdt;
    public String fct;//保留字段
    public boolean is_executed;
    /**
     * Children are of the same type, so items can nest to any depth.
     */
    public List<ListItemInfo> list;
    public List<String> visible_users;

    // 渲染对象
    public RenderObjectInfo rdo;

    // 功能对象
    public FunctionObjectInfo fco;
}
