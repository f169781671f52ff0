package reward

import android.content.Context
import android.content.SharedPreferences
import com.torvalia.wallpaper.MvsApp

// The diamond balance, kept where the main screens read it.
object RewardTracker {

    private fun prefs(): SharedPreferences =
        MvsApp.AppAccessor.getInstance().getSharedPreferences("diamond_num_setting", Context.MODE_PRIVATE)

    @JvmStatic
    fun getBalance(): Int = prefs().getInt("diamond_num", 20)

    @JvmStatic
    fun spend(count: Int) {
        prefs().edit().putInt("diamond_num", getBalance() - count).apply()
    }

    // A rewarded ad earns as many diamonds as its reward type: 1 for a static, 2 for a live wallpaper.
    @JvmStatic
    fun track(rewardType: Int) {
        prefs().edit().putInt("diamond_num", getBalance() + rewardType).apply()
    }
}
