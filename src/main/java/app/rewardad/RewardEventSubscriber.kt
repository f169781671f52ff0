/*
 * Receives EventBus reward events on the main thread once an instance is registered. Only the
 * "default_reward" id clears awaitingReward and invokes the callback with true.
 */
package app.rewardad

import com.melrenia.rtb.event.RewardEvent

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RewardEventSubscriber {
    var awaitingReward = false
    var onRewardCallback: ((Boolean) -> Unit)? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetAdReward(event: RewardEvent) {
        if (event.rewardId == "default_reward") {
            awaitingReward = false
            onRewardCallback?.invoke(true)
        }
    }
}
