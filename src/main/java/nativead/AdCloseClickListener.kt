package nativead

import android.view.View
import com.torvalia.wallpaper.default_ad.DefaultNativeAdView
import com.torvalia.wallpaper.model.DefaultAdItem

/** The close button removes the house native ad from view. */
class AdCloseClickListener(private val view: DefaultNativeAdView, private val item: DefaultAdItem) : View.OnClickListener {
    override fun onClick(v: View) {
        view.visibility = View.GONE
    }
}
