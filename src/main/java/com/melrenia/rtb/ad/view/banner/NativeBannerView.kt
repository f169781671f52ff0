/*
 * A native banner whose layout shows either a main picture or a text content block, never both.
 * After the base class parses the NativeBean into vm, setNativeBean picks one by whether a main
 * image URL exists. The close control is hidden in both constructors.
 */
package com.melrenia.rtb.ad.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.melrenia.rtb.R
import com.melrenia.rtb.ad.view.base.BaseNativeView
import com.melrenia.rtb.model.NativeBean

class NativeBannerView : BaseNativeView {
    private val mainPic: View
    private val mainContent: View

    private var expectWidth = 0
    private var expectHeight = 0

    constructor(context: Context) : super(context) {
        showClose(false)
        // Runs after the base constructor has inflated getLayoutId's layout into this view, so
        // both ids must exist in that layout.
        mainPic = findViewById(R.id.main_pic)
        mainContent = findViewById(R.id.main_content)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        showClose(false)
        mainPic = findViewById(R.id.main_pic)
        mainContent = findViewById(R.id.main_content)
    }

    override fun getLayoutId(): Int {
        return R.layout.mvs_rtb_banner_native
    }

    override fun setNativeBean(nativeBean: NativeBean) {
        super.setNativeBean(nativeBean)
        val picUrl: String? = vm?.mainImgUrl?.value
        // An empty URL counts as no picture, as does a null vm or image value.
        val hasPic = picUrl != null && picUrl.isNotEmpty()
        if (hasPic) {
            mainPic.visibility = View.VISIBLE
            mainContent.visibility = View.GONE
        } else {
            mainPic.visibility = View.GONE
            mainContent.visibility = View.VISIBLE
        }
    }

    fun setSize(expectWidth:Int, expectHeight:Int){
        this.expectWidth = expectWidth
        this.expectHeight = expectHeight
    }
}
