/*
 * Carries out the unlock option picked for a static wallpaper. The ad option asks for reward type
 * 1 and passes a block that opens the set-wallpaper popup. Sharing records the link as set when
 * there is one, and paying costs 1 diamond and opens the same popup directly.
 */
package wallpaper.detail

import app.wallpaper.support.PrefsHelper
import app.wallpaper.support.ToastUtils

import cn.phonor.ctsfjdtbzjx.R

import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity

import reward.RewardTracker
import reward.ShareDialogHolder

class WallpaperUnlockChoice(
    private val options: ShareDialogHolder,
    private val activity: WallpaperDetailActivity,
    private val link: String?
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when {
            option == options.adOption -> {
                activity.showRewardAd(1) {
                    activity.showSetWallpaperPopup()
                }
            }

            option == options.shareOption -> {
                activity.viewModel.shareThumbPic()
                link?.let { url ->
                    PrefsHelper.recordWallpaperSet(url)
                }
            }

            option == options.diamondOption -> {
                // A balance of 0 shows the shortage toast; a balance of 1 is spent down to 0
                // before the popup opens.
                if (RewardTracker.getBalance() < 1) {
                    ToastUtils.showToast(R.string.no_enough_diamond)
                } else {
                    RewardTracker.spend(1)
                    activity.showSetWallpaperPopup()
                    ToastUtils.showToast(R.string.comsume_diamond_1)
                }
            }
        }
    }
}
