package rewardclick

import android.view.View
import com.melrenia.ads_library.ad.reward.AdsRewardActivity

/** Clicks on the rewarded screen: [kind] 5 closes it (finish() reports the close). */
class RewardClickListener(private val target: AdsRewardActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 5) {
            target.finish()
        }
    }
}
