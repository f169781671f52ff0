/*
 * ButterKnife uses this binding to fill the three view fields of an AdHolder from its inflated
 * row. It looks up the ad container, the tip label and the default ad view by id, and checks the
 * type of each.
 */
package com.torvalia.wallpaper.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.default_ad.DefaultNativeAdView

// ButterKnife looks this class up by the holder's class name plus "_ViewBinding"
class `WallpaperAdapter$AdHolder_ViewBinding`(target: WallpaperAdapter.AdHolder, source: View) :
  Unbinder {
  init {
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.adLayout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field \'adLayout\'", LinearLayout::class.java)
    target.adTip = Utils.findRequiredViewAsType(source, R.id.ad_tip, "field \'adTip\'", TextView::class.java)
    target.defaultAd = Utils.findRequiredViewAsType(source, R.id.default_ad, "field \'defaultAd\'", DefaultNativeAdView::class.java)
  }

  override fun unbind() {
  }
}
