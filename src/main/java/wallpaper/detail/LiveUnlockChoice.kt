/*
 * Carries out the unlock option picked for a live wallpaper, which costs 2 where a static one
 * costs 1. The ad option asks for reward type 2 and passes a block that records the wallpaper as
 * set and refreshes the button text. Sharing records it at once, and paying spends 2 diamonds and
 * applies the wallpaper.
 */
package wallpaper.detail

import app.wallpaper.support.PrefsHelper
import app.wallpaper.support.ToastUtils

import cn.phonor.ctsfjdtbzjx.R

import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity

import reward.RewardTracker
import reward.ShareDialogHolder

class LiveUnlockChoice(
    private val options: ShareDialogHolder,
    private val activity: LiveWallpaperDetailActivity
) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when {
            option == options.adOption -> {
                activity.showRewardAd(2) {
                    activity.wallpaperId?.let { wallpaperId ->
                        PrefsHelper.recordWallpaperSet(wallpaperId)
                    }
                    activity.updateButtonText()
                }
            }

            option == options.shareOption -> {
                activity.viewModel.shareThumbPic()
                activity.wallpaperId?.let { wallpaperId ->
                    PrefsHelper.recordWallpaperSet(wallpaperId)
                }
            }

            option == options.diamondOption -> {
                // A balance of 1 only shows the toast and spends nothing; a balance of 2 drops to
                // 0 before the wallpaper is applied.
                if (RewardTracker.getBalance() < 2) {
                    ToastUtils.showToast(R.string.no_enough_diamond)
                } else {
                    RewardTracker.spend(2)
                    activity.applyWallpaper()
                    ToastUtils.showToast(R.string.comsume_diamond_2)
                }
            }
        }
    }
}
