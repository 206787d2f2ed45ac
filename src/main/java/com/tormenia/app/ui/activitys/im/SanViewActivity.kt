/*
 * Starts the scan view as soon as the screen is created and appends each result, stamped with the
 * current time, as a new line in the text view. Scanning stops when the activity is destroyed.
 */
package com.tormenia.app.ui.activitys.im

import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.tormenia.app.databinding.ActSanviewBinding
import com.tencent.qcloud.tuicore.util.DateTimeUtil

class SanViewActivity : FragmentActivity() {

    private lateinit var sanViewBinding: ActSanviewBinding
    private lateinit var stringBuilder: StringBuilder

    private fun startScan() {
        sanViewBinding.scanview.startScan()
        sanViewBinding.scanview.setCallBackListener {
            // The builder keeps every result for the activity's lifetime, so the text shows the
            // full log rather than only the latest result.
            stringBuilder.append(DateTimeUtil.millis2String(System.currentTimeMillis()) + "-扫描结果:" + it)
            stringBuilder.append("\n")
            sanViewBinding.tvContent.setText(stringBuilder.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sanViewBinding = ActSanviewBinding.inflate(layoutInflater)
        setContentView(sanViewBinding.root)
        stringBuilder = StringBuilder()
        startScan()
    }

    override fun onDestroy() {
        super.onDestroy()
        sanViewBinding.scanview.stopScan()
    }
}
