/*
 * Fetches one house ad and draws it inside this frame. loadBannerAd launches on the banner's
 * main-thread scope and loads through AdsRepository on Dispatchers.IO. It takes the first result
 * and either reports failure or calls bind, then onAdLoadSuccess. bind inflates the banner
 * container into this view and, inside it, the part layout chosen by adSize; that part's binding
 * gets an AdsViewModel set up with the data and the place id. adSize is read only in bind, so
 * setAdSize counts only if it runs before a load finishes.
 */
package banner

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ads.binding.ContainerBinding
import cn.phonor.ctsfjdtbzjx.R
import com.melrenia.ads_library.AdsSize
import com.melrenia.ads_library.model.AdsResultData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.AdsRepository
import viewmodel.AdsViewModel

/**
 * A house banner: one ad fetched from the ads server, drawn small, medium or large
 * ([AdsSize]) inside the ads-library banner layout.
 */
class BannerAd(context: Context) : FrameLayout(context) {

    /**
     * Any value other than SIZE_SMALL or SIZE_LARGE falls back to the medium layout in bind.
     */
    private var adSize = AdsSize.SIZE_MEDIUM
    private val scope = CoroutineScope(Dispatchers.Main)

    fun setAdSize(size: Int) {
        adSize = size
    }

    private fun bind(data: AdsResultData, placeId: String) {
        val inflater = LayoutInflater.from(context)
        val container: ContainerBinding = DataBindingUtil.inflate(inflater, R.layout.ads_layout_banner, this, true)
        val layout = when (adSize) {
            AdsSize.SIZE_SMALL -> R.layout.ads_part_screen_view_small
            AdsSize.SIZE_LARGE -> R.layout.ads_part_screen_view_large
            else -> R.layout.ads_part_screen_view_medium
        }
        val part: ViewDataBinding = DataBindingUtil.inflate(inflater, layout, container.root, true)
        val viewModel = AdsViewModel()
        viewModel.setup(data, placeId)
        part.setVariable(6, viewModel)
        // executePendingBindings pushes the model into the views now, instead of on the next
        // frame.
        part.executePendingBindings()
    }

    interface LoadListener {
        fun onAdLoadSuccess()
        fun onAdLoadFail()
    }

    companion object {
        @JvmStatic
        fun loadBannerAd(banner: BannerAd, listener: LoadListener, adUnitId: String) {
            banner.scope.launch {
                val data = withContext(Dispatchers.IO) {
                    AdsRepository().load(banner.context, 1)
                }?.data?.firstOrNull()
                // A null response, a null data list and an empty list all end here.
                if (data == null) {
                    listener.onAdLoadFail()
                } else {
                    banner.bind(data, adUnitId)
                    listener.onAdLoadSuccess()
                }
            }
        }
    }
}
