/*
 * Builds a Banner whose size defaults to 320x100 and can be changed with setSize before calling
 * generate. The format list always holds one entry of the same size, so
 * BannerGenerate(ctx).setSize(300, 250).generate() gives a 300x250 banner with one 300x250 format.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import com.melrenia.rtb.entity.base.Banner
import com.melrenia.rtb.entity.base.BannerFormat

class BannerGenerate(@Suppress("UNUSED_PARAMETER") context: Context) {
    var bannerWidth: Int = 320
    var bannerHeight: Int = 100

    private fun getBanner(): Banner {
        return Banner(
            null,
            bannerWidth,
            bannerHeight
        ).apply {
            format = listOf(BannerFormat(bannerWidth, bannerHeight))
        }
    }

    fun setSize(bannerWidth: Int, bannerHeight: Int): BannerGenerate {
        this.bannerWidth = bannerWidth
        this.bannerHeight = bannerHeight
        return this
    }

    fun generate() = getBanner()
}
