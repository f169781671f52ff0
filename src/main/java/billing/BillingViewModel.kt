/*
 * Holds the billing state the UI observes and starts loading it as soon as the view model is
 * created. startBillingConnection sets loading, creates the shared BillingManager on first use and
 * connects its client with a BillingSetupListener. DetailsCallback receives the outcome and stores
 * the list. For a successful non-empty list it launches BillingDetailUpdate in viewModelScope,
 * which fills the price, detail and flag fields. A failure or an empty list only sets hasDetails
 * false.
 */
package billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.launch
import util.Logger2

class BillingViewModel(app: Application) : AndroidViewModel(app) {
    val app: Application = app
    @JvmField
    var weeklyPriceText = MutableLiveData<String>()

    var detailList: List<ProductDetails>? = null
    var weeklyDetail: ProductDetails? = null
    @JvmField
    var loading = MutableLiveData(false)
    var hasDetails = MutableLiveData(false)
    @JvmField
    val typeTag1 = "1"
    @JvmField
    val typeTag2 = "2"
    @JvmField
    val typeTag3 = "3"
    @JvmField
    val typeTag4 = "4"

    @JvmField
    val defaultTab = 1
    init {
        startBillingConnection()
    }

    fun startBillingConnection() {
        loading.value = true
        // Reuses any manager already stored in BillingManager.instance, so every view model
        // connects the same billing client.
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        val manager = BillingManager.instance!!
        val listener = BillingSetupListener(manager, DetailsCallback())
        manager.billingClient.startConnection(listener)
    }

    /**
     * A function type so it can be passed straight to BillingSetupListener; as an inner class it
     * writes this view model's fields.
     */
    inner class DetailsCallback : (Int, List<ProductDetails>?) -> Unit {
        override fun invoke(code: Int, list: List<ProductDetails>?) {
            // 0 is BillingResponseCode.OK; 101 from a disconnect and every other code go to the
            // else branch.
            if (code == 0) {
                detailList = list
                Logger2.log("-- pay listDetail size : ${detailList?.size}")
                if (!list.isNullOrEmpty()) {
                    viewModelScope.launch {
                        BillingDetailUpdate(this@BillingViewModel, list).run()
                    }
                } else {
                    hasDetails.value = false
                }
            } else {
                hasDetails.value = false
            }
        }
    }
}
