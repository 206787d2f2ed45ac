/*
 * Serializable node of the Plus rich-text format that carries render and action objects under
 * short keys (rdo, fco) and long keys (render_object, function_object), plus child nodes of the
 * same type.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

public class PlusListItemInfo implements Serializable {
    public String rdt;
    public String fct;
    public boolean is_executed;
    /**
     * Children are of the same type, so nodes can nest to any depth.
     */
    public List<PlusListItemInfo> list;

    public String function_type;
    public String render_type;
    public PlusFunctionObjectInfo function_object;
    public PlusRenderObjectInfo render_object;

    public String bizsignal;
    public String bsg;

    public List<String> visible_users;

    //渲染对象
    public PlusRenderObjectInfo rdo;

    //动作对象
    public PlusFunctionObjectInfo fco;
}
