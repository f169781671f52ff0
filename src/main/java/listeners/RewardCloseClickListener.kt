package listeners

import android.view.View
import com.torvalia.wallpaper.default_ad.reward.DefaultRewardActivity

/** The close button of the house reward screen ([kind] 3) finishes it. */
class RewardCloseClickListener(private val activity: DefaultRewardActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 3) DefaultRewardActivity.finishActivity(activity)
    }
}
