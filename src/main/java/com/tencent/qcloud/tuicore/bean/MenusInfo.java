/*
 * Serializable name and url pair, listed inside PermissionSetInfo.MenuList.
 */
package com.tencent.qcloud.tuicore.bean;

import java.io.Serializable;

public class MenusInfo implements Serializable {
    public String name;
    public String url;
}
