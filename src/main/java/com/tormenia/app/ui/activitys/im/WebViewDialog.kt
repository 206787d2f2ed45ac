/*
 * Shows a web page in a dialog over the current screen. Arguments: LINK_URL_KEY (page address),
 * width and height in dp (0 or missing: full width / wrap height) and location, "bottom" to anchor
 * the dialog at the bottom of the screen and anything else to centre it. Link clicks go through
 * UrlLoadWebViewClient; the web view is destroyed with the dialog's view.
 */
package com.tormenia.app.ui.activitys.im

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.DialogFragment

import com.tormenia.app.databinding.DialogWebViewBinding

class WebViewDialog : DialogFragment() {

    private var binding: DialogWebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogWebViewBinding.inflate(inflater, container, false)
        binding = b
        b.ivLike.visibility = View.GONE
        b.wgtWebview.setWebViewClient(UrlLoadWebViewClient())
        b.wgtWebview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                b.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        })
        val url = arguments?.getString("LINK_URL_KEY")
        if (!TextUtils.isEmpty(url)) {
            b.wgtWebview.loadUrl(url!!)
        }
        return b.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val density = resources.displayMetrics.density
        val width = arguments?.getInt("width", 0) ?: 0
        val height = arguments?.getInt("height", 0) ?: 0
        val bottom = "bottom" == arguments?.getString("location")
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            if (width > 0) (width * density).toInt() else WindowManager.LayoutParams.MATCH_PARENT,
            if (height > 0) (height * density).toInt() else WindowManager.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(if (bottom) Gravity.BOTTOM else Gravity.CENTER)
    }

    override fun onDestroyView() {
        binding?.wgtWebview?.destroy()
        binding = null
        super.onDestroyView()
    }
}
