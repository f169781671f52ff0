package ads

import ads2.AdxReqEvent
import org.greenrobot.eventbus.EventBus
import java.util.TimerTask

/**
 * TimerTask that posts AdxReqEvent to trigger a future ad cache refresh.
 */
class CacheRetryTask : TimerTask() {
    override fun run() {
        EventBus.getDefault().post(AdxReqEvent())
    }
}
