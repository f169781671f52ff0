/*
 * An abstract native ad view. A subclass supplies the layout, which must contain click_area and
 * close, and setNativeBean feeds a NativeBean into a new view model bound as the layout's vm
 * variable. Each setNativeBean call also fires every impression and event tracker URL. Tapping the
 * click area opens the bean's link in a browser and then fires its click trackers; tapping close
 * calls onCloseListener.
 */
package com.melrenia.rtb.ad.view.base

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melrenia.rtb.BR
import com.melrenia.rtb.R
import com.melrenia.rtb.model.NativeBean
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.util.CommonUtil

abstract class BaseNativeView : FrameLayout {

    /**
     * Called from the constructors before subclass fields are initialised, so an override must
     * return its value without reading its own fields.
     */
    abstract fun getLayoutId(): Int

    private val binding: ViewDataBinding

    private var nativeBean: NativeBean? = null

    /**
     * Replaced with a new instance on every setNativeBean call; null until the first call.
     */
    var vm: BaseNativeViewModel ?= null

    private val clickArea: LinearLayout

    private val close: View

    var onCloseListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        clickArea = binding.root.findViewById<LinearLayout>(R.id.click_area)
        clickArea.setOnClickListener {
            jumpToBrowser()
        }
        close = binding.root.findViewById(R.id.close)
        close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            getLayoutId(),
            this,
            true
        )
        clickArea = binding.root.findViewById<LinearLayout>(R.id.click_area)
        clickArea.setOnClickListener {
            jumpToBrowser()
        }
        close = binding.root.findViewById(R.id.close)
        close.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Does nothing without a link URL or when no browser intent is found. Click trackers fire only
     * after the activity is started, and null or empty entries are skipped.
     */
    private fun jumpToBrowser() {
        val link = nativeBean?.native?.link?.url
        val clickTracker = nativeBean?.native?.link?.clicktrackers
        if (link != null) {
            val uri = Uri.parse(link)
            val intent = CommonUtil.getBrowserIntent(context, uri)
            if(intent != null){
                // Lets startActivity run from a context that is not an Activity; the assignment
                // replaces any flags the helper set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
                if(clickTracker != null){
                    for(item in clickTracker){
                        if(item != null && item.isNotEmpty()){
                            AdTrackRequest().track(item)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call fires all trackers again, so repeated setNativeBean calls track the impression
     * again. Entries in imptrackers that are null or empty are skipped; in the two event tracker
     * lists, only entries with a null url are skipped.
     */
    private fun trackImpression() {
        val imptrackers = nativeBean?.native?.imptrackers
        if (imptrackers != null) {
            for (item in imptrackers) {
                if (item != null && item.isNotEmpty()) {
                    AdTrackRequest().track(item)
                }
            }
        }
        val eventtrackers = nativeBean?.native?.eventtrackers
        eventtrackers?.let {
            for (tracker in it) {
                val url = tracker.url ?: continue
                AdTrackRequest().track(url)
            }
        }
        val eventTrackers = nativeBean?.native?.eventTrackers
        eventTrackers?.let {
            for (tracker in it) {
                val url = tracker.url ?: continue
                AdTrackRequest().track(url)
            }
        }
    }

    open fun setNativeBean(nativeBean: NativeBean) {
        this.nativeBean = nativeBean
        vm = BaseNativeViewModel()
        vm?.parseData(nativeBean)
        binding.setVariable(BR.vm, vm)
        trackImpression()
    }

    fun showClose(isShow: Boolean) {
        close.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
