/*
 * Shows a rewarded ad for a wallpaper detail screen through a three-step fallback chain, and
 * toggles a wallpaper's favorite state. showRewardAd uses the first cached reward ad across the
 * configured ad types. If there is none, it falls back to an interstitial, and if that fails, to
 * DefaultRewardActivity, whose result arrives over EventBus. Each granting path sets rewardGranted
 * and adShown, runs the caller's callback and shows a toast. onFavoriteClick writes to the
 * database on the IO dispatcher and then publishes the new state through the view model's
 * isFavorite.
 */
package wallpaper.detail

import ads.AdConfig
import ads.AdLoader
import ads.BaseAd
import ads.RewardShowCallback
import ads.ShowCallback
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.events.PaddedActivity
import app.rewardad.RewardEventSubscriber
import app.wallpaper.support.EventTracker
import app.wallpaper.support.PrefsHelper
import app.wallpaper.support.ToastUtils
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp.AppAccessor
import com.torvalia.wallpaper.db.DbUtil
import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.firebase.analytics.FirebaseAnalytics
import org.greenrobot.eventbus.EventBus
import util.Logger2
import ads.RewardAdLoader
import ads.RewardAdManager
import util.AdNetworkKeys
import reward.RewardTracker

/**
 * Subclasses inherit showRewardAd and can read rewardGranted and adShown; nothing in this class
 * resets either flag to false.
 */
open class BaseWallpaperDetailActivity : PaddedActivity() {

    // Both set once a reward has been granted
    @JvmField
    var rewardGranted = false
    @JvmField
    var adShown = false

    /**
     * The callback runs at once on a direct reward, two seconds after an interstitial closes, or
     * when the default reward screen reports back; nothing here calls it if none of these happen.
     */
    fun showRewardAd(rewardType: Int, callback: () -> Unit) {
        if (AppAccessor.getInstance().usePagerB) {
            EventTracker.trackEvent("play_set_watch_ad_click_b")
        } else {
            EventTracker.trackEvent("play_set_watch_ad_click_a")
        }

        val adLoader: AdLoader = RewardAdManager.getInstance()
        val rewardCallback: RewardShowCallback = object : RewardShowCallback {
            override fun onShown() {
                // no-op
            }

            override fun onClosed() {
                // no-op
            }

            // On this direct path the callback runs before the toast. On pager A, rewardType 1
            // toasts reward_diamond_1 and any other value, such as 2 or 0, toasts
            // reward_diamond_2; pager B ignores rewardType and toasts reward_get.
            override fun onReward() {
                if (AppAccessor.getInstance().usePagerB) {
                    EventTracker.trackEvent("play_set_watch_ad_click_b_show")
                } else {
                    EventTracker.trackEvent("play_set_watch_ad_click_a_show")
                }
                RewardTracker.track(rewardType)
                rewardGranted = true
                adShown = true
                callback()
                if (!AppAccessor.getInstance().usePagerB) {
                    ToastUtils.showToast(if (rewardType == 1) R.string.reward_diamond_1 else R.string.reward_diamond_2)
                } else {
                    ToastUtils.showToast(R.string.reward_get)
                }
            }

            // The loop below calls this when no ad type holds a cached reward ad, which starts the
            // interstitial fallback.
            override fun onFailed() {
                val activity: BaseWallpaperDetailActivity = this@BaseWallpaperDetailActivity
                RewardAdLoader.getInstance().showInterstitial(
                    activity,
                    object : ShowCallback {
                        override fun onShown() {
                            // no-op
                        }

                        // Closing the interstitial counts as earning the reward, with no
                        // completion check; lifecycleScope cancels this work if the activity is
                        // destroyed first.
                        override fun onClosed() {
                            lifecycleScope.launch {
                                if (AppAccessor.getInstance().usePagerB) {
                                    EventTracker.trackEvent("play_set_watch_ad_click_b_show")
                                } else {
                                    EventTracker.trackEvent("play_set_watch_ad_click_a_show")
                                }
                                RewardTracker.track(rewardType)
                                rewardGranted = true
                                adShown = true
                                // Only the callback waits 2000 ms; flags, tracking and the toast
                                // happen at once, so rewardGranted is already true when the
                                // callback runs.
                                lifecycleScope.launch {
                                    delay(2000)
                                    callback()
                                }
                                if (!AppAccessor.getInstance().usePagerB) {
                                    ToastUtils.showToast(if (rewardType == 1) R.string.reward_diamond_1 else R.string.reward_diamond_2)
                                } else {
                                    ToastUtils.showToast(R.string.reward_get)
                                }
                            }
                        }

                        // This is the last fallback: DefaultRewardActivity is started, and the
                        // reward comes back later through EventBus to a RewardEventSubscriber,
                        // which invokes receiver.
                        override fun onFailed() {
                            val subscriber: RewardEventSubscriber = RewardEventSubscriber()
                            // Receiver unregisters the subscriber first so it stops getting bus
                            // events. Its Boolean argument is ignored, and unlike the other two
                            // paths it does not call RewardTracker.track.
                            val receiver: (Boolean) -> Unit = { _: Boolean ->
                                EventBus.getDefault().unregister(subscriber)
                                EventTracker.trackEvent("play_set_watch_ad_default_ad_show")
                                rewardGranted = true
                                adShown = true
                                callback()
                                ToastUtils.showToast(R.string.reward_get)
                            }
                            // The subscriber is registered, given its callback and flagged before
                            // the activity starts, so an event posted as soon as the screen opens
                            // already finds a listener.
                            if (!subscriber.awaitingReward) {
                                EventBus.getDefault().register(subscriber)
                                subscriber.onRewardCallback = receiver
                                subscriber.awaitingReward = true
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        DefaultRewardActivity::class.java
                                    )
                                )
                            }
                        }
                    }
                )
            }
        }

        // shown stays false only when every ad type lacks either a loader or a cached rewardAd.
        var shown: Boolean = false
        // The order of AdConfig.adTypes sets priority: the first loader holding a cached ad wins
        // and break skips the rest. For example, with types [3, 1] both holding ads, type 3 is
        // shown and type 1 keeps its ad.
        for (adType: Int in AdConfig.adTypes) {
            val adId: Int = adType
            val loader: BaseAd? = adLoader.getAdById(adId)
            if (loader != null) {
                val ad: Any? = loader.rewardAd
                if (ad != null) {
                    val showResult: Boolean =
                        loader.showRewardAdImpl(this, ad, rewardCallback)
                    // The cached ad is cleared right after use so a later call does not reuse it;
                    // loadAll below refills the caches.
                    loader.rewardAd = null
                    if (showResult) {
                        Logger2.log("--- reward " + loader.adId + " show succ")
                    } else {
                        Logger2.log("--- reward " + loader.adId + " show fail")
                    }
                    // An available ad counts as shown, whatever the show result
                    shown = true
                    adLoader.reportShown(AdNetworkKeys.adIdFor(adId))
                    break
                }
            }
        }
        // This reload runs on every call, whether or not an ad was shown, so ads are ready for the
        // next request.
        adLoader.loadAll(this)
        if (!shown) {
            rewardCallback.onFailed()
        }
    }

    companion object {
        /**
         * The favorite state is toggled from isFavorite; a null value counts as not a favorite, so
         * the first tap adds the wallpaper.
         */
        @JvmStatic
        fun onFavoriteClick(viewModel: BaseWallpaperDetailViewModel) {
            EventTracker.trackEvent("play_favorite_click")
            if (AppAccessor.getInstance().usePagerB) {
                EventTracker.trackEvent("play_favorite_click_b")
            } else {
                EventTracker.trackEvent("play_favorite_click_a")
            }
            var added: Boolean = viewModel.isFavorite.value == true
            if (added) {
                // favoriteUpdating blocks a second database write while one is running; a tap
                // during that time still shows the toast but changes nothing.
                if (!viewModel.favoriteUpdating) {
                    viewModel.favoriteUpdating = true
                    viewModel.viewModelScope.launch {
                        // Database and prefs work runs on IO. The lines after it resume on
                        // viewModelScope's main dispatcher, which LiveData.setValue requires.
                        withContext(Dispatchers.IO) {
                            DbUtil.deleteWallpaper2DB(viewModel.wallpaperItem, 2)
                            PrefsHelper.updateFavoritesBadge(false)
                        }
                        viewModel.favoriteUpdating = false
                        viewModel.isFavorite.setValue(false)
                    }
                }
                ToastUtils.showToast(R.string.remove_favorites)
            } else {
                if (!viewModel.favoriteUpdating) {
                    viewModel.favoriteUpdating = true
                    viewModel.viewModelScope.launch {
                        withContext(Dispatchers.IO) {
                            viewModel.saveWallpaper(2)
                            PrefsHelper.updateFavoritesBadge(true)
                        }
                        viewModel.favoriteUpdating = false
                        viewModel.isFavorite.setValue(true)
                    }
                }
                ToastUtils.showToast(R.string.collection_success)
                // new_favorite is logged in addition to favorite only when
                // EventTracker.isWithinFirstDay("favorite") returns true.
                if (EventTracker.isWithinFirstDay("favorite")) {
                    FirebaseAnalytics.getInstance(AppAccessor.getInstance()).logEvent(
                        "new_favorite",
                        Bundle().apply {
                            // For example, category "anime" and item id 42 give
                            // "favorite_anime_42"; a null wallpaperItem gives
                            // "favorite_anime_null".
                            putString(
                                "fav_type_",
                                "favorite_${viewModel.category}_${viewModel.wallpaperItem?.id}"
                            )
                        }
                    )
                }
                FirebaseAnalytics.getInstance(AppAccessor.getInstance()).logEvent(
                    "favorite",
                    Bundle().apply {
                        putString(
                            "fav_type_",
                            "favorite_${viewModel.category}_${viewModel.wallpaperItem?.id}"
                        )
                    }
                )
            }
        }
    }
}
