/*
 * List adapter that also remembers the current skin index, so rows can colour themselves with
 * SkinUtil on every bind; the screen sets it with setSkinType and calls notifyDataSetChanged.
 */
package adapter;

import java.util.List;

import base.BaseListAdapter;

public abstract class SkinListAdapter<T> extends BaseListAdapter<T> {
    private int skinType;

    public SkinListAdapter(List<?> list) {
        super(list);
    }

    public int getSkinType() {
        return skinType;
    }

    public void setSkinType(int skinType) {
        this.skinType = skinType;
    }
}
