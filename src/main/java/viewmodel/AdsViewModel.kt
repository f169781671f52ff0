package viewmodel

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melrenia.ads_library.model.AdsResultData
import events.ScreenEvent
import org.greenrobot.eventbus.EventBus

/**
 * One house ad as the ads-library views bind it. [isDownloading] true shows the video player in
 * place of the image.
 */
open class AdsViewModel : ViewModel() {
    @JvmField
    val imageUrl = MutableLiveData<String>()

    @JvmField
    val isDownloading = MutableLiveData(false)

    @JvmField
    val resultData = MutableLiveData<AdsResultData>()

    @JvmField
    val videoUrl = MutableLiveData<String>()

    var adType = 0

    var screenName = ""

    fun setup(adData: AdsResultData, screenName: String) {
        this.screenName = screenName
        val video = adData.creative_list?.video?.firstOrNull()?.url
        imageUrl.value = adData.creative_list?.image?.firstOrNull()?.url
        videoUrl.value = video
        isDownloading.value = !video.isNullOrEmpty()
        resultData.value = adData
    }

    /** Opens the ad's tracking link (else its store page) and reports the click. */
    fun onClick(view: View) {
        val data = resultData.value ?: return
        val link = data.tracking_link?.takeIf { it.isNotEmpty() } ?: data.store_url ?: return
        try {
            view.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        EventBus.getDefault().post(ScreenEvent(screenName, 2))
    }
}
