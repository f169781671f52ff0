/*
 * At construction it finds the item's img and cat_name views in the source view and assigns them
 * to the holder's img and name fields; a missing view makes findRequiredViewAsType throw. unbind
 * clears nothing.
 */
package com.torvalia.wallpaper.ui.category_list

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import cn.phonor.ctsfjdtbzjx.R

// ButterKnife looks this class up by the holder's class name plus "_ViewBinding"
class `CategoryBAdapter$CategoryItemView_ViewBinding`(target: CategoryBAdapter.CategoryItemView, source: View) :
  Unbinder {
  init {
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field \'img\'", ImageView::class.java)
    target.name = Utils.findRequiredViewAsType(source, R.id.cat_name, "field \'name\'", TextView::class.java)
  }

  override fun unbind() {
  }
}
