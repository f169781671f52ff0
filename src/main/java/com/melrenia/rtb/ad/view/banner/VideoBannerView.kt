/*
 * A BaseVideoView set to loop, with its close control hidden, using the shared base video layout
 * so it plays continuously inline.
 */
package com.melrenia.rtb.ad.view.banner

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseVideoView

class VideoBannerView : BaseVideoView {
    constructor(context: Context) : super(context) {
        showClose(false)
        setVideoLoop(true)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        showClose(false)
        setVideoLoop(true)
    }

    override val layoutId: Int
        get() = R.layout.mvs_rtb_base_video
}
