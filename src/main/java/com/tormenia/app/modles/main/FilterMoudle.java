/*
 * Immutable filter-menu entry: a display title, a placeholder text and an int value, all set once
 * in the constructor and read back through getters.
 */
package com.tormenia.app.modles.main;

public class FilterMoudle {

    private String showTitle;   //过滤菜单列表名字显示
    private String placeHolder;//过滤菜单显示
    private int selectValue;

    public FilterMoudle(String showTitle, String placeHolder, int selectValue) {
        this.showTitle = showTitle;
        this.placeHolder = placeHolder;
        this.selectValue = selectValue;
    }


    public String getplaceHolder() {
        return placeHolder;
    }

    public int getselectValue() {
        return selectValue;
    }

    public String getshowTitle() {
        return showTitle;
    }

    /**
     * Returns only showTitle, so anything that renders this object through toString shows the
     * title, never the placeholder or the value.
     */
    @Override
    public String toString() {
        return showTitle;
    }
}
