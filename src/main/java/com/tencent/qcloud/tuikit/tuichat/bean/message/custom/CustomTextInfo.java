/*
 * Serializable payload of a custom text or rich-text message: identifying strings, description and
 * images, a rich-text body with header and footer rows, and an action object.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CustomTextInfo implements Serializable {
    /**
     * Defaults to "chat_robot_free" unless something overwrites it.
     */
    public String businessID = "chat_robot_free";
    public String fct;
    public String vin;
    public String groupCode;

    public String desc;
    public ArrayList<String> images;
    /**
     * Declared as Object, so a reader must check its runtime type before using it.
     */
    public Object title;
    public String image;

    // 富文本
    public List<TechInfo> techs;
    public List<ListItemInfo> body;
    /**
     * Declared as FooterInfo; HeaderInfo carries the same two fields.
     */
    public FooterInfo header;
    public FooterInfo footer;

    public FunctionObjectInfo fco;

    public static class HeaderInfo implements Serializable {
        public String align;
        public List<PlusListItemInfo> list;
    }

    public static class FooterInfo implements Serializable {
        public String align;
        public List<PlusListItemInfo> list;
    }

    public static class BodyDTO implements Serializable {
        public String function_type;
        public String render_type;
        public RenderObjectInfo render_object;
        public FunctionObjectInfo function_object;
        public List<ListItemInfo> list;
    }
}
