/*
 * Builds the ad for the default reward screen and publishes it through LiveData. The init block
 * chooses the ad once, when the view model is created. It starts from a built-in item and swaps in
 * a random entry from the app's configured default-ad items when that list is non-empty. hasVideo
 * is then set from the chosen item's video field.
 */
package app.rewardad

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.DefaultAdItem

import kotlin.random.Random

class DefaultAdViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField val hasVideo = MutableLiveData(false)
    @JvmField val currentAd = MutableLiveData<DefaultAdItem?>()

    init {
        // Built-in ad, replaced by a random configured item when any are available
        var ad = DefaultAdItem(
            "https://play.google.com/store/apps/details?id=downloader.tiktokdownloader.tik.ttplayer.tok.videodownload&referrer=utm_source%3Dmvs_app_livewallpaper%26utm_medium%3Dcpm%26utm_campaign%3D{PLACEMENT_ID}",
            "Video downloader for Tik save no watermark video, share tok video to friend",
            "https://play-lh.googleusercontent.com/2wj_eKwLnDnYykW2HRje2xfHSEK6jAkqvy4rG5Ct7cuKpbE15bXgvYXtaIz6tT20Hko",
            "https://play-lh.googleusercontent.com/P0h8V50x9AhHRMfq9-Slay3BmTitXSWY-JLO9wgKzYhC2iE1k9HVJYlyAHCM3SOgN2Y",
            "Tikmate: No Watermark Download",
            null
        )
        // A null config or a null item list gives a size of 0, so the built-in ad is kept.
        val itemList = MvsApp.AppAccessor.getInstance().defaultAd?.items
        val itemSize = itemList?.size ?: 0
        if (itemSize > 0) {
            // The generator is seeded with the current time and the bound is exclusive, so three
            // items give index 0, 1 or 2.
            val next = Random(System.currentTimeMillis()).nextInt(itemSize)
            // The list is read again here, and a null element keeps the built-in ad.
            val picked = MvsApp.AppAccessor.getInstance().defaultAd?.items?.get(next)
            if (picked != null) ad = picked
        }
        currentAd.value = ad
        // Only a non-null, non-empty video string sets this to true.
        hasVideo.value = currentAd.value?.video?.isNotEmpty() ?: false
    }
}
