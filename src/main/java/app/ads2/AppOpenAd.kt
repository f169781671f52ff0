/*
 * Loads one ad on a main-thread coroutine and shows it by starting AdsOpenActivity with the loaded
 * data and placeId as extras. From show until a status 3 ScreenEvent arrives, the instance stays
 * registered on the default EventBus and forwards screen status codes to the stored callback.
 * adData links the two steps: loading fills it, and show refuses to proceed while it is null.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.content.Intent
import base.BaseAd
import com.melrenia.ads_library.ad.open.AdsOpenActivity
import com.melrenia.ads_library.model.AdsResultData
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppOpenAd(
    val context: Context
) : BaseAd() {

    var adData: AdsResultData? = null
    var listener: Listener? = null
    var callback: Callback? = null

    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Registers before starting the activity so the new screen's first events reach this instance;
     * without data it only reports onShowFailed.
     */
    fun show(activity: Activity, callback: ShowListener) {
        if (adData == null) {
            callback.onShowFailed()
            return
        }

        this.callback = callback
        EventBus.getDefault().register(this)

        val intent = Intent(activity, AdsOpenActivity::class.java)
        intent.putExtra("ad_data", adData)
        intent.putExtra("ad_place_id", this.placeId)
        activity.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onScreenEvent(event: ScreenEvent) {
        // Other status values are ignored and leave the subscription active.
        when (event.status) {
            1 -> {
                this.callback?.onAdDisplay()
            }

            2 -> {
                this.callback?.onClick()
            }

            3 -> {
                this.callback?.onAdHidden()
                EventBus.getDefault().unregister(this)
            }
        }
    }

    interface Listener {
        fun onAdLoaded(ad: AppOpenAd)
        fun onAdFailedToLoad()
    }

    interface Callback {
        fun onAdDisplay()
        fun onAdHidden()
        fun onClick()
    }

    interface ShowListener : Callback {
        fun onShowFailed()
    }

    companion object {
        @JvmStatic
        fun loadAppOpenAd(ad: AppOpenAd) {
            // Runs on the main dispatcher, so listener calls made by loadAd happen on the main
            // thread.
            ad.scope.launch { ad.loadAd() }
        }
    }

}
