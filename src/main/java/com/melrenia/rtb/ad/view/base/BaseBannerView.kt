/*
 * Hosts an HTML ad markup string in a WebView inside an inflated banner layout that has a close
 * control. setAdm resizes the WebView to the stored width and height in dp, converted through
 * DpUtil, then loads the markup. Any link the page tries to follow goes to a browser intent
 * instead. Tapping close calls onCloseListener if one is set, and subclasses call showClose to
 * hide that control.
 */
package com.melrenia.rtb.ad.view.base

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.melrenia.rtb.R
import com.melrenia.rtb.databinding.MvsRtbBaseBannerBinding
import com.melrenia.rtb.util.CommonUtil
import com.melrenia.rtb.util.DpUtil

open class BaseBannerView : FrameLayout {

    private val binding: MvsRtbBaseBannerBinding

    private val webView: WebView

    /**
     * Banner size in dp, 320 by 480 unless setBannerSize changes it. It is read only when setAdm
     * runs.
     */
    private var currentAdWidth = 320
    private var currentAdHeight = 480

    var onCloseListener: (() -> Unit)? = null

    /**
     * Inflates with attachToRoot true so the layout becomes this FrameLayout's child. The WebView
     * is configured here, before any markup can be loaded.
     */
    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.mvs_rtb_base_banner,
            this,
            true
        )
        webView = binding.webView
        initWebView()
        binding.close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.mvs_rtb_base_banner,
            this,
            true
        )
        webView = binding.webView
        initWebView()
        binding.close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Converts the dp size to pixels on each call, so a setBannerSize followed by another setAdm
     * resizes the view.
     */
    private fun changeWebViewSize() {
        val params: ViewGroup.LayoutParams? = webView.layoutParams
        params?.width = DpUtil.dp2px(context, currentAdWidth)
        params?.height = DpUtil.dp2px(context, currentAdHeight)
        webView.layoutParams = params
    }

    private fun fillWebView(vastHtml: String) {
        changeWebViewSize()
        webView.loadDataWithBaseURL(null, vastHtml, "text/html", "utf-8", null)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings: WebSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.useWideViewPort = false
        webSettings.builtInZoomControls = false
        webSettings.domStorageEnabled = true
        webView.scrollBarSize = 0
        // Returning true for every request keeps the WebView on the ad markup. The URL opens in
        // whatever activity CommonUtil.getBrowserIntent returns, and nothing happens when it
        // returns null. Errors from startActivity, such as no matching activity, are caught and
        // printed so a tap cannot crash the host.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                try {
                    request?.url?.let {
                        CommonUtil.getBrowserIntent(context, it)?.let { intent ->
                            context.startActivity(intent)
                        }
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
    }

    fun setAdm(adm: String) {
        fillWebView(adm)
    }

    /**
     * Stores the size only, so call it before setAdm, because the WebView is resized only inside
     * setAdm.
     */
    fun setBannerSize(currentAdWidth:Int, currentAdHeight:Int){
        this.currentAdWidth = currentAdWidth
        this.currentAdHeight = currentAdHeight
    }

    fun showClose(isShow: Boolean) {
        binding.close.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
