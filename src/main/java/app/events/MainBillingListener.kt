/*
 * Billing connection listener for MainActivity. It logs the setup response code, and on code 0 it
 * calls BillingManager's checkAndAcknowledge. Disconnects and other codes trigger nothing further.
 */
package app.events

import androidx.lifecycle.lifecycleScope
import billing.BillingManager
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.torvalia.wallpaper.MainActivity
import kotlinx.coroutines.launch
import util.Logger2

class MainBillingListener(val activity: MainActivity) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Logger2.log("--billing check billing status : " +result.responseCode)
        if (result.responseCode == 0 /* Ok */) {
            // The launch is tied to the activity's lifecycleScope and ends with it. If
            // BillingManager.instance is null, nothing runs.
            activity.lifecycleScope.launch {
                BillingManager.instance?.checkAndAcknowledge()
            }
        }
    }

}
