/*
 * One click listener stands in for several actions, and the integer kind fixed at construction
 * picks both how target is cast and what a click does. The actions are opening the subscription
 * screen from MainActivity, opening the privacy screen from MainActivityB, starting a weekly
 * subscription purchase from BillingActivity, and dismissing a Dialog. If target is not the type
 * the kind expects, the cast in onClick throws ClassCastException. Screen launches go through a
 * wrapper that logs and then starts the activity. Purchases use the shared BillingManager
 * instance, which is created on the first purchase click and reused after that.
 */
package app.events;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import cn.phonor.ctsfjdtbzjx.R;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.torvalia.wallpaper.MainActivity;
import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.billing.BillingActivity;
import com.torvalia.wallpaper.setting.PolicyActivity;
import com.melrenia.rtb.ad.view.base.BaseBannerView;
import com.safedk.android.utils.Logger;


import java.util.Collections;
import java.util.List;

import billing.BillingManager;
import billing.BillingViewModel;
import util.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper.support.EventTracker;
import app.wallpaper.support.ToastUtils;

/**
 * 常规点击事件
 * <p>
 */
public final class ActionClickListener implements View.OnClickListener{

    /**
     * Held as KeyEvent.Callback because Activity and Dialog both implement it, so one field can
     * carry either kind of target.
     */
    public final KeyEvent.Callback target;
    /**
     * Values 0 to 3 each select a branch in onClick; any other value makes a click do nothing.
     */
    public final int kind;

    public ActionClickListener(KeyEvent.Callback target,int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:  //打开购买界面
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                safedk_Context_startActivity(mainActivity, new Intent(mainActivity, BillingActivity.class));
                EventTracker.trackEvent("pager_a_home_vip");
                break;
            case 1: //打开privacy界面
                MainActivityB mainActivityB = (MainActivityB) target;
                Intrinsics.checkNotNullParameter(mainActivityB, "this$0");
                safedk_Context_startActivity(mainActivityB, new Intent(mainActivityB, PolicyActivity.class));
                EventTracker.trackEvent("left_menu_privacy_click");
                break;
            case 2://打开支付界面
                BillingActivity billingActivity = (BillingActivity) target;
                Intrinsics.checkNotNullParameter(billingActivity, "this$0");
                BillingViewModel billingViewModel = billingActivity.viewModel;
                // The activity's viewModel must already be set when a click arrives; if it is
                // null, a Kotlin uninitialized-property exception is thrown instead of continuing.
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Boolean value = billingViewModel.getHasDetails().getValue();
                // The LiveData value may still be null before details load, and areEqual treats
                // null as not TRUE, so the click shows the unpay toast.
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    BillingViewModel billingViewModel2 = billingActivity.viewModel;
                    if (billingViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Logger2.log("-- pay start billing");
                    ProductDetails productDetail = billingViewModel2.getWeeklyDetail();
                    // Without the weekly product details, no purchase starts; the billing
                    // connection is started again so that a later click can try once more.
                    if (productDetail != null) {
                        List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = productDetail.getSubscriptionOfferDetails();
                        String offerToken;
                        // Only the first subscription offer's token is used; a null or empty offer
                        // list leaves the token null, and the builder then gets product details
                        // only.
                        if (subscriptionOfferDetails == null || subscriptionOfferDetails.isEmpty()) {
                            offerToken = null;
                        } else {
                            offerToken = subscriptionOfferDetails.get(0).getOfferToken();
                        }
                        Logger2.log("-- pay start , offetToken: " + offerToken);
                        // The BillingManager instance is created on the first purchase click and
                        // reused on later clicks.
                        if (BillingManager.instance == null) {
                            BillingManager.instance = new BillingManager();
                        }
                        BillingManager billingManager = BillingManager.instance;
                        Intrinsics.checkNotNull(billingManager);
                        BillingFlowParams.ProductDetailsParams.Builder productParam = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetail);
                        if (offerToken != null) {
                            productParam.setOfferToken(offerToken);
                        }
                        // The purchase request always carries exactly one product, the weekly
                        // subscription.
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(productParam.build())).build();
                        BillingResult result = billingManager.billingClient.launchBillingFlow(billingActivity, flowParams);
                        Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                        // The response code is only logged; this handler does not branch on the
                        // result.
                        Logger2.log("-- pay, pay " + result.getResponseCode());
                    } else {
                        billingViewModel2.startBillingConnection();
                    }
                } else {
                    ToastUtils.showToast(R.string.unpay_tips);
                }
                break;
            case 3:
               Dialog dialog = (Dialog) target;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Same steps as the Context variant, but for an Activity receiver: it logs a fixed line,
     * returns when the intent is null, and otherwise calls startActivity.
     */
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        activity.startActivity(intent);
    }

    /**
     * Logs a fixed line before each launch; a null intent returns without starting anything.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        context.startActivity(intent);
    }
}
