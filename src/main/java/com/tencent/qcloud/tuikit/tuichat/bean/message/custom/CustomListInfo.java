/*
 * Serializable holder of three ListItemInfo lists, named list, desc and title.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import java.io.Serializable;
import java.util.List;

public class CustomListInfo implements Serializable {
    public List<ListItemInfo> list;
    public List<ListItemInfo> desc;
    public List<ListItemInfo> title;
}
