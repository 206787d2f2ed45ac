/*
 * Opens the web page whose address arrives in the intent under LINK_URL_KEY in a WebView and, when
 * the intent asks for it, shows a like button that submits a vote. mHtmlBinding is set in
 * onCreate, so initView must run only after that. Page titles fill the header only while it is
 * empty, and link clicks go through UrlLoadWebViewClient. On destroy the page is blanked, its
 * cache is cleared and the WebView is destroyed.
 */
package com.tormenia.app.ui.activitys.im

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.tormenia.app.R
import com.tormenia.app.databinding.ActHtmlBinding
import com.tormenia.app.ui.activitys.CJMLPermissionsActivity

import app.api.ApiRequests

class Html5Activity : CJMLPermissionsActivity() {

    private lateinit var mHtmlBinding: ActHtmlBinding
    /**
     * Intent extra key that holds the page address; if the extra is missing, mUrl is null and
     * nothing is loaded.
     */
    val LINK_URL_KEY = "LINK_URL_KEY"
    private var mUrl: String? = ""
    /**
     * Tracks whether this page is liked; it starts from the "isVoted" extra and becomes true only
     * when submitVote's callback runs.
     */
    private var mIsVoted = false
    private val webViewClient = UrlLoadWebViewClient()
    override fun initView() {
        super.initView()
        setTitleBarGone()
        mUrl = intent.getStringExtra(LINK_URL_KEY)
        val isNeedVote = intent.getBooleanExtra("isNeedVote", false)
        mIsVoted = intent.getBooleanExtra("isVoted", false)
        val voteKey = intent.getStringExtra("voteKey")
        val voteCommand = intent.getStringExtra("command")
        if (isNeedVote) {
            mHtmlBinding.ivLike.visibility = View.VISIBLE
            // A liked page shows img_thumb and an unliked one img_thumbs; the click handler
            // switches to img_thumb once the vote callback runs.
            mHtmlBinding.ivLike.setImageResource({
                when (mIsVoted) {
                    true -> R.mipmap.img_thumb
                    else -> R.mipmap.img_thumbs
                }
            }())
        } else {
            mHtmlBinding.ivLike.visibility = View.GONE
        }
        mHtmlBinding.ivLike.setOnClickListener {
            // Taps are ignored once mIsVoted is true.
            if (!mIsVoted) {
                ApiRequests.submitVote(voteCommand, voteKey) {
                    mIsVoted = true
                    mHtmlBinding.ivLike.setImageResource(R.mipmap.img_thumb)
                }
            }
        }
        setOnDrawerBackEnabled(false)
        var set = mHtmlBinding.webView.settings
        set.setBuiltInZoomControls(true) //设置使用内置的缩放机制
        set.setSupportZoom(true) //设置是否支持缩放
        set.loadWithOverviewMode = true //缩放至屏幕的大小
        set.useWideViewPort = true //是否使用广视野窗口
        set.defaultTextEncodingName = "utf-8"
        set.loadsImagesAutomatically = true //加载图片
        set.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //适应内容大小
        set.blockNetworkImage = false
        set.javaScriptEnabled = true
        set.domStorageEnabled = true
        set.javaScriptCanOpenWindowsAutomatically = true
        set.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        set.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW;
        /**确保子view可以新开webview进入数据 */
        set.setSupportMultipleWindows(true)

        val webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Keeps a header title that is already set; only an empty header takes the page's
                // own title.
                if (TextUtils.isEmpty(mHtmlBinding.headTitle.text.toString())) {
                    mHtmlBinding.headTitle.text = title
                }
            }
        }
        mHtmlBinding.webView.webChromeClient = webChromeClient
        mHtmlBinding.webView.webViewClient = webViewClient
        mUrl?.let {
            mHtmlBinding.webView.loadUrl(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHtmlBinding = ActHtmlBinding.inflate(layoutInflater)
        addContentView(mHtmlBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Blanks the page, stops loading and drops the cache before destroy(), since the WebView
        // cannot be used after it is destroyed.
        mHtmlBinding.webView.clearHistory();
        mHtmlBinding.webView.loadUrl("about:blank");
        mHtmlBinding.webView.stopLoading();
        mHtmlBinding.webView.clearCache(true)
        mHtmlBinding.webView.destroyDrawingCache();
        mHtmlBinding.webView.destroy();
    }
}
