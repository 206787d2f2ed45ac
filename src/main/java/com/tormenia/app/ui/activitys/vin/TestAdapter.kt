/*
 * Binds each TestItemInfo into an item_test row, showing its type, name, result and time. The
 * combined-time text is added only when allTime is non-zero.
 */
package com.tormenia.app.ui.activitys.vin

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tormenia.app.R

class TestAdapter(dataList: MutableList<TestItemInfo>) :
    BaseQuickAdapter<TestItemInfo, BaseViewHolder>(R.layout.item_test, dataList) {
    override fun convert(helper: BaseViewHolder, item: TestItemInfo) {
        helper.itemView.tag = item
        helper.setText(R.id.title, item.type)

        helper.setText(R.id.testName, item.name)
        helper.setText(R.id.num, "识别结果：${item.result}")
        // allTime defaults to 0, so items built without it get the shorter time text.
        if (item.allTime != 0L){
            helper.setText(R.id.time, "耗时：${item.time}ms,两个同时共耗时：${item.allTime}ms")
        }else{
            helper.setText(R.id.time, "耗时：${item.time}ms")
        }
    }
}
