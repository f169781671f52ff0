/*
 * Adds only the two standard view constructors, passing straight through to BaseBannerView with no
 * behavior of its own.
 */
package com.melrenia.rtb.ad.view.instl

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.ad.view.base.BaseBannerView

class BannerInstlView : BaseBannerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
