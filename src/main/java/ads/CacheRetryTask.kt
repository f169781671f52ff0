package ads

import ads2.AdxReqEvent
import ad.AdEventBus
import java.util.TimerTask

/**
 * TimerTask that posts AdxReqEvent to trigger a future ad cache refresh.
 */
class CacheRetryTask : TimerTask() {
    override fun run() {
        AdEventBus.getInstance().post(AdxReqEvent())
    }
}
