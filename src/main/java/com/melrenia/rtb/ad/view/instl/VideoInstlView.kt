/*
 * Video interstitial view that inherits all playback and close handling from BaseVideoView and
 * only supplies the base video layout, which is read during base construction.
 */
package com.melrenia.rtb.ad.view.instl

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseVideoView

class VideoInstlView : BaseVideoView {
    override val layoutId: Int
        get() = R.layout.mvs_rtb_base_video

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


}
