/*
 * Applies queried product details to the BillingViewModel. For the product with id vip_weekly, it
 * reads the first pricing phase of the first subscription offer, saves that formatted price in the
 * wallpaper_setting preferences and publishes it with a weekly suffix on weeklyPriceText, then
 * keeps that product as weeklyDetail. Once every entry is handled, it marks hasDetails true and
 * clears loading.
 */
package billing

import android.content.Context
import cn.phonor.ctsfjdtbzjx.R
import com.android.billingclient.api.ProductDetails
import com.torvalia.wallpaper.MvsApp
import util.Logger2

class BillingDetailUpdate(val viewModel: BillingViewModel, val details: List<ProductDetails>) {
    suspend fun run() {
        details.forEach { details ->
            Logger2.log("-- pay , type: ${details.productId}, price: ${details.oneTimePurchaseOfferDetails?.formattedPrice}, amount: ${details.oneTimePurchaseOfferDetails?.priceAmountMicros}, country_code: ${details.oneTimePurchaseOfferDetails?.priceCurrencyCode}")
            if (details.productId == "vip_weekly") {
                try {
                    var priceStr: String? = null
                        // Subscription products carry their prices in subscriptionOfferDetails,
                        // and getOrNull keeps an empty offer or phase list from throwing, leaving
                        // priceStr null.
                        if (details.subscriptionOfferDetails?.isNotEmpty() == true){
                            //订阅属性
                           priceStr = details.subscriptionOfferDetails?.getOrNull(0)?.pricingPhases?.pricingPhaseList?.getOrNull(0)?.formattedPrice
                        }
                    if (priceStr != null){
                        val prefs = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                        prefs.edit().putString("weekly_price", priceStr).apply()
                    }
                    viewModel.weeklyPriceText.value =
                        "$priceStr / ${viewModel.app.getString(R.string.weekly_pay)}"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // weeklyDetail is assigned even when reading the price threw, because the catch
                // only prints the trace.
                viewModel.weeklyDetail = details
            }
        }
        // Reached for any non-empty list, even one without vip_weekly, so hasDetails being true
        // does not guarantee weeklyDetail is set.
        viewModel.hasDetails.value = true
        viewModel.loading.postValue(false)
    }
}
