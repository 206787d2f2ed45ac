// Stand-in for BRVAH 2.x BaseViewHolder (not served by any registry): bridges the 2.x class name to the served 3.x holder.
package com.chad.library.adapter.base;

import android.view.View;

public class BaseViewHolder extends com.chad.library.adapter.base.viewholder.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
