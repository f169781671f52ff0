package openclick

import android.view.View
import com.melrenia.ads_library.ad.open.AdsOpenActivity
import events.ScreenEvent
import org.greenrobot.eventbus.EventBus

/** Clicks on the app-open screen: [kind] 4 closes it and reports the close. */
class OpenClickListener(private val target: AdsOpenActivity, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (kind == 4) {
            target.finish()
            EventBus.getDefault().post(ScreenEvent(target.screenName, 3))
        }
    }
}
