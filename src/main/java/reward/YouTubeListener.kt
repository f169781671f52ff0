package reward

import com.melrenia.ads_library.ad.reward.AdsRewardActivity

class YouTubeListener(val activity: AdsRewardActivity) : ka.c_2 {
    override fun d(youTubePlayer: ja.e_2) {
    }

    override fun c(youTubePlayer: ja.e_2) {
    }

    override fun a(youTubePlayer: ja.e_2, value: Float) {
    }

    override fun b(youTubePlayer: ja.e_2, value: ja.b_2) {
    }

    override fun g(youTubePlayer: ja.e_2, value: ja.c_2) {
    }

    override fun i(youTubePlayer: ja.e_2, value: Float) {
    }

    override fun h(youTubePlayer: ja.e_2, value: ja.a_2) {
    }

    override fun e(youTubePlayer: ja.e_2, value: String) {
    }

    override fun f(youTubePlayer: ja.e_2, value: Float) {
    }

    override fun j(youTubePlayer: ja.e_2, state: ja.d_2) {
        when (state) {
            ja.d_2.PLAYING -> if (activity.remainingSeconds > 0) {
                activity.startCountdown()
            }

            else -> return
        }
    }
}
