/*
 * Supplies the native interstitial layout resource to BaseNativeView through getLayoutId and
 * otherwise only forwards the two standard view constructors.
 */
package com.melrenia.rtb.ad.view.instl

import android.content.Context
import android.util.AttributeSet
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseNativeView

class NativeInstlView : BaseNativeView {
    override fun getLayoutId(): Int {
        return R.layout.mvs_rtb_instl_native
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
