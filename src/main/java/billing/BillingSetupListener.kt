/*
 * Handles the billing client's connection result. On OK it builds a query for the vip_weekly
 * subscription and runs it in the manager's scope through SubsDetailsCollector.
 * SubsDetailsCollector awaits SubsQueryTask on the IO dispatcher and passes the response code plus
 * the details found to the callback. A failed setup passes its own code with a null list, and a
 * lost connection passes 101 with null. A list reaches the callback only through the query path.
 */
package billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import billing2.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import util.Logger2

class BillingSetupListener(val manager: BillingManager, val callback: (Int, List<ProductDetails>?) -> Unit) :
    BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger2.log("-- pay onBillingSetupFinished ${billingResult.responseCode}")
        val code = billingResult.responseCode
        if (code == BillingClient.BillingResponseCode.OK) {
            // Product type "subs" is the value of BillingClient.ProductType.SUBS, so the returned
            // details hold subscriptionOfferDetails, which BillingDetailUpdate reads prices from.
            val config = QueryProductDetailsParams.newBuilder().setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("vip_weekly")
                        .setProductType("subs")
                        .build()
                )
            ).build()
            // queryProductDetails is a suspend call, so it runs in a coroutine from manager.scope
            // instead of directly in this listener callback.
            manager.scope.launch {
                SubsDetailsCollector(callback, manager, config).run(this)
            }
        } else {
            callback.invoke(code, null)
        }
    }

    override fun onBillingServiceDisconnected() {
        Logger2.log("-- pay onBillingServiceDisconnected")
        // 101 is not OK (0), so DetailsCallback treats a disconnect like any other failure.
        callback.invoke(101, null)
    }
    class SubsDetailsCollector(val callback: (Int, List<ProductDetails>?) -> Unit, val manager: BillingManager, val config: QueryProductDetailsParams) {
        // Runs the query as a child of the given scope and reports the result to the callback
        suspend fun run(scope: CoroutineScope) {
            val subs = mutableListOf<ProductDetails>()
            // async on Dispatchers.IO followed at once by await moves the query off the caller's
            // dispatcher while run suspends until it finishes. An exception from the query would
            // surface at await.
            val task = scope.async(Dispatchers.IO) {
                SubsQueryTask(manager, config).run()
            }
            val result = task.await()
            val code = result.billingResult.responseCode
            Logger2.log("-- pay querySubsProductDetailsAsync ${result.billingResult.responseCode}, debug: ${result.billingResult.debugMessage}, list: ${result.productDetailsList?.size}")
            // On a non-OK response subs stays empty, so the callback receives the error code with
            // an empty list rather than null.
            if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                result.productDetailsList?.let {
                    subs.addAll(it)
                }
            }
            callback.invoke(code, subs)
        }
        /**
         * Thin wrapper around the billing-ktx queryProductDetails extension, which suspends until
         * the product details response arrives.
         */
        class SubsQueryTask(val manager: BillingManager, val config: QueryProductDetailsParams) {
            suspend fun run(): ProductDetailsResult {
                return manager.billingClient.queryProductDetails(config)
            }
        }
    }
}
