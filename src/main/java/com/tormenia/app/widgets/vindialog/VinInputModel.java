/*
 * One key of the VIN keyboard, or one cell of the 17 VIN cells: just the text it shows.
 */
package com.tormenia.app.widgets.vindialog;

public class VinInputModel {
    private String name;

    public VinInputModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
