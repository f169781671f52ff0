/*
 * Forwards a reward ad's display, display-failure, hide and reward events to a RewardShowCallback.
 * Clicks are ignored, and unlike the interstitial callback, no close or click timestamps are
 * recorded.
 */
package ads2

import ads.RewardShowCallback
import com.melrenia.rtb.ad.AdFullScreenCallback

class RewardFullScreenCallback(private val callback: RewardShowCallback) : AdFullScreenCallback {

    override fun onAdDisplayFail() {
        callback.onFailed()
    }

    override fun onAdDisplay() {
        callback.onShown()
    }

    override fun onAdHidden() {
        callback.onClosed()
    }

    override fun onClick() {}

    override fun onReward() {
        callback.onReward()
    }
}
