/*
 * A BaseBannerView with its close control hidden in both constructors, so only its host can remove
 * it.
 */
package com.melrenia.rtb.ad.view.banner

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.ad.view.base.BaseBannerView

class BannerBannerView : BaseBannerView {
    constructor(context: Context) : super(context) {
        showClose(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        showClose(false)
    }
}
