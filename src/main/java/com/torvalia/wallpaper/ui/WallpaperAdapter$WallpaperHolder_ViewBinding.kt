/*
 * ButterKnife uses this binding to fill the image, bottom frame and view-count label of a
 * WallpaperHolder. It looks each view up by id in the inflated row and checks its type.
 */
package com.torvalia.wallpaper.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.phonor.ctsfjdtbzjx.R

// ButterKnife looks this class up by the holder's class name plus "_ViewBinding"
class `WallpaperAdapter$WallpaperHolder_ViewBinding`(target: WallpaperAdapter.WallpaperHolder, source: View) :
  Unbinder {
  init {
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field \'img\'", ImageView::class.java)
    // The bottom frame's id comes from com.bytedance.R, not from the app's own R, so the layout
    // must use that id.
    target.bottom = Utils.findRequiredViewAsType(source, com.bytedance.R.id.bottom, "field \'bottom\'", FrameLayout::class.java)
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field \'views\'", TextView::class.java)
  }

  override fun unbind() {
  }
}
