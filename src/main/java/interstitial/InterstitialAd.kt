/*
 * loadInterstitialAd fetches on the IO dispatcher, keeps the first result in adData and reports to
 * loadListener on the main thread. show fails at once unless a load has succeeded. Otherwise it
 * registers this object on the default EventBus and starts AdsInstlActivity with the data and
 * place id. ScreenEvent posts from that screen reach onInstlEvent, which forwards them to the
 * ShowListener and unregisters on close.
 */
package interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import base.BaseAd
import com.melrenia.ads_library.ad.instl.AdsInstlActivity
import com.melrenia.ads_library.model.AdsResultData
import events.ScreenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.AdsRepository

/**
 * A house interstitial: one ad fetched from the ads server, shown by the ads-library's
 * interstitial screen, whose events come back on the bus.
 */
class InterstitialAd(val context: Context) : BaseAd() {

    /**
     * This reads the empty string while placeId is unset.
     */
    var adUnitId: String
        get() = placeId ?: ""
        set(value) {
            placeId = value
        }

    var loadListener: LoadListener? = null
    var adData: AdsResultData? = null
    private var showListener: ShowListener? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    fun show(activity: Activity, listener: ShowListener) {
        val data = adData
        if (data == null) {
            listener.onShowFailed()
            return
        }
        showListener = listener
        // EventBus throws if the same subscriber registers twice, which could happen if show runs
        // again before the close event arrives.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val intent = Intent(activity, AdsInstlActivity::class.java)
        intent.putExtra("ad_data", data)
        intent.putExtra("ad_place_id", placeId)
        activity.startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInstlEvent(event: ScreenEvent) {
        // Events are not matched against the place id, so any ScreenEvent posted while this object
        // is registered is handled. Status 4 and unknown values are ignored.
        when (event.status) {
            1 -> showListener?.onAdDisplay()
            2 -> showListener?.onClick()
            3 -> {
                showListener?.onAdHidden()
                // Unregistering on close lets the bus drop this object; the next show registers it
                // again.
                EventBus.getDefault().unregister(this)
            }
        }
    }

    interface LoadListener {
        fun onAdLoaded(ad: InterstitialAd)
        fun onAdFailedToLoad()
    }

    interface ShowListener {
        fun onAdDisplay()
        fun onAdHidden()
        fun onClick()
        fun onShowFailed()
    }

    companion object {
        @JvmStatic
        fun loadInterstitialAd(ad: InterstitialAd) {
            ad.scope.launch {
                val data = withContext(Dispatchers.IO) {
                    AdsRepository().load(ad.context, 1)
                }?.data?.firstOrNull()
                // A null response, a null data list and an empty list all end in onAdFailedToLoad.
                if (data == null) {
                    ad.loadListener?.onAdFailedToLoad()
                } else {
                    ad.adData = data
                    ad.loadListener?.onAdLoaded(ad)
                }
            }
        }
    }
}
