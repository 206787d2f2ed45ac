/*
 * One entry of the tab bar setting returned by the server (TabbarModel body): the tab title, its
 * normal and selected icon URLs and the page URL shown when the tab is selected.
 */
package com.tormenia.app.configs;

import java.io.Serializable;

public class TabMenuItemBean implements Serializable {
    private String title;
    private String icon;
    private String selectedIcon;
    private String url;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
