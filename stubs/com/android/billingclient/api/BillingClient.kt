// Stand-in for Google Play Billing (com.android.billingclient:billing-ktx), which no registry here serves:
// only the members the app calls. It knows one catalogue (the vip_weekly subscription and its price), owns no
// purchases, and never completes a purchase: a launched flow ends USER_CANCELED, so every check answers unpaid.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import billing2.ProductDetailsResult
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class BillingResult(val responseCode: Int, val debugMessage: String = "")

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    /**
     * Becomes ready at once and posts OK to the main thread, while Play Billing reports only after
     * binding to the Play Store service.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    /** Opens no store: the flow starts and ends with the user leaving it unpaid. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_UNAVAILABLE, "Service disconnected.")
        main.post { listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "Purchase not completed."), null) }
        return BillingResult(BillingResponseCode.OK)
    }

    internal fun productDetails(params: QueryProductDetailsParams): ProductDetailsResult {
        val list = ArrayList<ProductDetails>()
        for (product in params.productList) {
            // Only catalogue products of type subs come back, not the store's catalogue as in Play
            // Billing: vip_weekly gives offer token vip_weekly:weekly with one phase of 2_990_000
            // micros, formatted as $2.99.
            val micros = CATALOGUE[product.productId] ?: continue
            if (product.productType != ProductType.SUBS) continue
            val format = NumberFormat.getCurrencyInstance(Locale.US).apply { currency = Currency.getInstance("USD") }
            val phase = ProductDetails.PricingPhase(format.format(micros / 1_000_000.0), micros, "USD")
            list.add(ProductDetails(product.productId, product.productType, null,
                listOf(ProductDetails.SubscriptionOfferDetails(product.productId + ":weekly", ProductDetails.PricingPhases(listOf(phase))))))
        }
        return ProductDetailsResult(BillingResult(if (isReady) BillingResponseCode.OK else BillingResponseCode.SERVICE_UNAVAILABLE), list)
    }

    companion object {
        /** The products this store sells, with their price in micros of USD. */
        private val CATALOGUE = mapOf("vip_weekly" to 2_990_000L)

        /**
         * The context is ignored here.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val isAcknowledged: Boolean) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class PurchaseHistoryRecord(val products: List<String>)

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)

/**
 * Always an empty list here, because nothing is owned; Play Billing returns the user's purchases.
 */
suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) =
    PurchasesResult(BillingResult(if (isReady) 0 else 2), emptyList())

suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams) =
    PurchaseHistoryResult(BillingResult(if (isReady) 0 else 2), emptyList())

/** No purchase is ever owned here, so no token can be acknowledged. */
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams) =
    BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token " + params.purchaseToken)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) = productDetails(params)
