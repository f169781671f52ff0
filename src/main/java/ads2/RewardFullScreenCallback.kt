package ads2

import ads.RewardShowCallback
import com.melrenia.rtb.ad.AdFullScreenCallback

class RewardFullScreenCallback(callback: RewardShowCallback) : AdFullScreenCallback {
    private val callback: RewardShowCallback = callback

    override fun onAdDisplayFail() {
        callback.onFailed()
    }

    // Like the other networks: onClosed on display, onShown once hidden
    override fun onAdDisplay() {
        callback.onClosed()
    }

    override fun onAdHidden() {
        callback.onShown()
    }

    override fun onClick() {}

    override fun onReward() {
        callback.onReward()
    }
}
