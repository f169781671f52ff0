/*
 * Acknowledges Google Play subscription purchases and records a weekly VIP flag in the
 * "wallpaper_setting" shared preferences. Purchases arrive in two ways: through the update
 * listener registered in init, or through checkAndAcknowledge, which queries current subscriptions
 * and then the subscription history. Unacknowledged purchases go through handlePurchaseSUBS, which
 * acknowledges them and then calls grantVip. Work runs on a main-thread coroutine scope that
 * destroy cancels, and destroy also clears the shared companion instance.
 */
package billing

import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.google.gson.Gson
import com.torvalia.wallpaper.MvsApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.wallpaper.support.EventTracker
import util.Logger2

class BillingManager {

    /**
     * Listener work is launched here, so after destroy cancels this scope, purchase updates that
     * are still in flight are dropped.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    @JvmField
    var billingClient: BillingClient

    init {
        // The billing result is ignored and a null list does nothing; each purchase gets its own
        // coroutine because acknowledging suspends.
        val listener = PurchasesUpdatedListener { _, purchases ->
            purchases?.forEach { purchase ->
                scope.launch {
                    for (product in purchase.products) {
                        handlePurchaseSUBS(purchase)
                    }
                }
            }
        }
        // The builder takes the application instance as its context, so the client does not hold
        // an activity.
        billingClient = BillingClient.newBuilder(MvsApp.AppAccessor.getInstance())
            .setListener(listener)
            .enablePendingPurchases()
            .build()
    }

    fun destroy() {
        scope.cancel()
        // Clearing the shared reference lets a later caller create a fresh manager.
        instance = null
    }

    suspend fun checkAndAcknowledge() {
        // Returns quietly rather than queuing, so the client must already be connected for
        // anything to be checked.
        if (!billingClient.isReady) {
            return
        }
        Logger2.log("-- pay start check")

        val subsResult = queryPurchases(BillingClient.ProductType.SUBS)
        Logger2.log("-- pay subs checkAndAcknowledge size: " + subsResult.purchasesList.size + " , body: " + Gson().toJson(subsResult))
        // Response code 0 is BillingResponseCode.OK; on any other code the current purchases are
        // skipped, but the history query below still runs.
        if (subsResult.billingResult.responseCode == 0) {
            for (purchase in subsResult.purchasesList) {
                // Already acknowledged purchases go straight to granting VIP, while the rest are
                // acknowledged first.
                if (purchase.isAcknowledged) {
                    grantVip(purchase)
                } else {
                    handlePurchaseSUBS(purchase)
                }
            }
        }

        val subHistoryResult = queryPurchasesHistory(BillingClient.ProductType.SUBS)
        Logger2.log("-- pay inapp queryPurchasesHistory, size: " + subHistoryResult.purchaseHistoryRecordList?.size + " , body: " + Gson().toJson(subHistoryResult))
        if (subHistoryResult.billingResult.responseCode == 0) {
            // History records carry no purchase state, so any past "vip_weekly" record sets the
            // flag to true, even one that has since lapsed; nothing here ever sets it back to
            // false.
            subHistoryResult.purchaseHistoryRecordList?.forEach { purchase ->
                val productList = purchase.products

                productList.forEach {
                    if (it == "vip_weekly") {
                        MvsApp.AppAccessor.getInstance()
                            .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                            .edit().putBoolean("vip_weekly", true).apply()
                    }
                }
            }
        }
    }

    /** Acknowledges a subscription purchase and grants VIP once the acknowledgement succeeds. */
    suspend fun handlePurchaseSUBS(purchase: Purchase) {
        val consumeParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
        // The acknowledge call runs on IO, then resumes on the caller's dispatcher before logging
        // and granting.
        val consumeResult = withContext(Dispatchers.IO) {
            billingClient.acknowledgePurchase(consumeParams.build())
        }
        Logger2.log("-- pay comsume ${consumeResult.responseCode}")
        // VIP is granted only on OK; on failure the result is only logged, and the next
        // checkAndAcknowledge will find the purchase still unacknowledged.
        if (consumeResult.responseCode == 0) {
            grantVip(purchase)
        }
    }

    companion object {
        fun grantVip(purchase: Purchase) {
            // Pending or unspecified purchases grant nothing, so only the PURCHASED state writes
            // the flag.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                for (product in purchase.products) {
                    Logger2.log("-- pay purchases PURCHASED, product is $product")
                    if (product == "vip_weekly") {
                        MvsApp.AppAccessor.getInstance()
                            .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                            .edit().putBoolean("vip_weekly", true).apply()
                        // The success event name depends on which pager variant the app is using.
                        if (MvsApp.AppAccessor.getInstance().usePagerB) {
                            EventTracker.trackEvent("pager_b_vip_success")
                        } else {
                            EventTracker.trackEvent("pager_a_vip_success")
                        }
                    }
                }
            }
        }

        /**
         * The companion holds one shared manager, and destroy resets it to null.
         */
        @JvmField
        var instance: BillingManager? = null
    }

    suspend fun queryPurchases(productType: String): PurchasesResult {
        // This suspending extension waits for the library's asynchronous callback and returns its
        // result.
        return billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(productType).build()
        )
    }

    suspend fun queryPurchasesHistory(productType: String): PurchaseHistoryResult {
        return billingClient.queryPurchaseHistory(
            QueryPurchaseHistoryParams.newBuilder().setProductType(productType).build()
        )
    }
}
