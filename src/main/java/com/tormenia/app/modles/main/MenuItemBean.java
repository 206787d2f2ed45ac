/*
 * One selectable menu row: an id and the name shown (used by the server-address picker).
 */
package com.tormenia.app.modles.main;

public class MenuItemBean {
    private String menuItemId;
    private String menuItemName;

    public MenuItemBean(String menuItemId, String menuItemName) {
        this.menuItemId = menuItemId;
        this.menuItemName = menuItemName;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public String getMenuItemName() {
        return menuItemName;
    }
}
