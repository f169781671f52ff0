/*
 * Timer task that starts the reward activity's countdown only if no timer exists and seconds
 * remain.
 */
package reward

import com.melrenia.ads_library.ad.reward.AdsRewardActivity

import java.util.TimerTask

class AdsRewardTimeoutTask(val activity: AdsRewardActivity) :
    TimerTask() {
    override fun run() {
        if (null == activity.timer && activity.remainingSeconds > 0) {
            activity.startCountdown()
        }
    }
}
