/*
 * Holds one keyboard row for VinInputAdapter: the item type picks the row's layout and column
 * count, and models lists its keys in display order.
 */
package com.tormenia.app.widgets.vindialog;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VinInputItemEntity implements MultiItemEntity  {
    /**
     * Only types 1 to 4 are registered with VinInputAdapter.
     */
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int THREE_TYPE = 3;
    public static final int FOUR_TYPE = 4;

    private int itemType;
    public List<VinInputModel> models;

    public VinInputItemEntity(int itemType, List<VinInputModel> models) {
        this.itemType = itemType;
        this.models = models;
    }


    @Override
    public int getItemType() {
        return itemType;
    }

    public List<VinInputModel> getModels() {
        return models;
    }

    public void setModels(List<VinInputModel> models) {
        this.models = models;

    }
}
