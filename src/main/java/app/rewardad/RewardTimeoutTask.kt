/*
 * Runs on the Timer's thread and starts the countdown only when none exists and seconds remain.
 */
package app.rewardad

import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity

import java.util.TimerTask

class RewardTimeoutTask(private val activity: DefaultRewardActivity) : TimerTask() {
    override fun run() {
        if (activity.countdownTimer == null && activity.remainingSeconds > 0) {
            activity.startCountdown()
        }
    }
}
