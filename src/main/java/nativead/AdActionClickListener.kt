package nativead

import android.view.View
import com.torvalia.wallpaper.default_ad.DefaultNativeAdView
import com.torvalia.wallpaper.model.DefaultAdItem

/** The action button of a house native ad opens the ad's link. */
class AdActionClickListener(private val view: DefaultNativeAdView, private val item: DefaultAdItem) : View.OnClickListener {
    override fun onClick(v: View) {
        view.openUrl(item.ad_url)
    }
}
