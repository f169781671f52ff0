package app.events;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.phonor.ctsfjdtbzjx.R;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.torvalia.wallpaper.MainActivity;
import com.torvalia.wallpaper.MainActivityB;
import com.torvalia.wallpaper.billing.BillingActivity;
import com.torvalia.wallpaper.setting.PolicyActivity;
import com.torvalia.wallpaper.ui.db_list_wallpaper.history.HistoryActivity;
import com.melrenia.rtb.ad.view.base.BaseBannerView;
import com.safedk.android.utils.Logger;

import purchase.BuyIntentTask;
import purchase.ExtraParamsBuyIntentTask;
import purchase.ProductInfo;
import purchase.PurchaseClient;
import purchase.PurchaseParams;
import purchase.PurchaseResult;
import purchase.PurchaseResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import util.CollectionUtils;
import util.LogUtils;
import billing.BillingManager;
import billing.BillingViewModel;
import fc.Intrinsics;
import app.wallpaper.support.EventTracker;
import app.wallpaper.support.ToastUtils;

/**
 * 常规点击事件
 * <p>
 */
public final class ActionClickListener implements View.OnClickListener{

    public final KeyEvent.Callback target;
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
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainActivity, new Intent(mainActivity, BillingActivity.class));
                EventTracker.trackEvent("pager_a_home_vip");
                break;
            case 1: //打开privacy界面
                MainActivityB mainActivityB = (MainActivityB) target;
                Intrinsics.checkNotNullParameter(mainActivityB, "this$0");
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(mainActivityB, new Intent(mainActivityB, PolicyActivity.class));
                EventTracker.trackEvent("left_menu_privacy_click");
                break;
            case 2://打开支付界面
                BillingActivity billingActivity = (BillingActivity) target;
                Intrinsics.checkNotNullParameter(billingActivity, "this$0");
                BillingViewModel billingViewModel = billingActivity.viewModel;
                if (billingViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Boolean value = billingViewModel.canPay.getValue();
                if (Intrinsics.areEqual(value, Boolean.TRUE)) {
                    BillingViewModel billingViewModel2 = billingActivity.viewModel;
                    if (billingViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    LogUtils.log("-- pay start billing");
                    ProductInfo productDetail = billingViewModel2.product;
                    if (productDetail != null) {
                        PurchaseResult result = null;
                        ArrayList subscriptionOfferDetails = productDetail.subscriptionOffers;
                        String offerToken;

                        ProductInfo.SubscriptionOffer subscriptionOfferDetail;

                        if (subscriptionOfferDetails == null) {
                            offerToken = null;
                        } else {
                            subscriptionOfferDetails = !subscriptionOfferDetails.isEmpty() ? subscriptionOfferDetails : null;
                            if (subscriptionOfferDetails == null) {
                                offerToken = null;
                            } else {
                                subscriptionOfferDetail = (ProductInfo.SubscriptionOffer) subscriptionOfferDetails.get(0);
                                offerToken = subscriptionOfferDetail == null ? null : subscriptionOfferDetail.offerToken;
                            }
                        }
                        LogUtils.log("-- pay start , offetToken: " + offerToken);
                        if (BillingManager.instance == null) {
                            BillingManager.instance = new BillingManager();
                        }
                        BillingManager billingManager = BillingManager.instance;
                        Intrinsics.checkNotNull(billingManager);
                        ProductInfo skuDetails = billingViewModel2.product;
                        Intrinsics.checkNotNull(skuDetails);
                        PurchaseParams.ProductParams productParam;
                        if (offerToken != null) {
                            PurchaseParams.ProductParams.Builder newBuilder = new PurchaseParams.ProductParams.Builder();
                            newBuilder.product = skuDetails;
                            if (skuDetails.getOneTimeOffer() != null) {
                                skuDetails.getOneTimeOffer().getClass();
                                newBuilder.offerToken = skuDetails.getOneTimeOffer().offerToken;
                            }
                            newBuilder.offerToken = offerToken;
                            if (newBuilder.product == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            productParam = new PurchaseParams.ProductParams(newBuilder);
                        } else {
                            PurchaseParams.ProductParams.Builder newBuilder2 = new PurchaseParams.ProductParams.Builder();
                            newBuilder2.product = skuDetails;
                            if (skuDetails.getOneTimeOffer() != null) {
                                skuDetails.getOneTimeOffer().getClass();
                                newBuilder2.offerToken = skuDetails.getOneTimeOffer().offerToken;
                            }
                            if (newBuilder2.product == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (newBuilder2.offerToken == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            }
                            productParam = new PurchaseParams.ProductParams(newBuilder2);
                        }
                        List billingParam = CollectionUtils.listOf(productParam);
                        ArrayList<PurchaseParams.ProductParams> productParamsList = new ArrayList<>(billingParam);
                        boolean hasProducts = !productParamsList.isEmpty();
                        if (!hasProducts) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        PurchaseParams.ProductParams firstParams = productParamsList.get(0);
                        int size = productParamsList.size();
                        for (int i = 0; i < size; i++) {
                            PurchaseParams.ProductParams params = productParamsList.get(i);
                            if (params == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            if (i != 0 && !params.product.productType.equals(firstParams.product.productType) && !params.product.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                        String optString = firstParams.product.json.optString("packageName");
                        for (PurchaseParams.ProductParams params : productParamsList) {
                            if (!firstParams.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs") && !optString.equals(params.product.json.optString("packageName"))) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        PurchaseParams flowParams = new PurchaseParams();
                        flowParams.hasPackageName = hasProducts && !productParamsList.get(0).product.json.optString("packageName").isEmpty();
                        flowParams.accountId = null;
                        flowParams.profileId = null;
                        boolean isEmpty = TextUtils.isEmpty(null);
                        boolean isEmpty2 = TextUtils.isEmpty(null);
                        boolean hasOldPurchase = !isEmpty || !isEmpty2;
                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                        if (hasOldPurchase && hasExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        PurchaseParams.UpdateParams updateParams = new PurchaseParams.UpdateParams();
                        updateParams.oldPurchaseToken = null;
                        updateParams.prorationMode = 0;
                        flowParams.updateParams = updateParams;
                        flowParams.skuDetailsList = new ArrayList<>();
                        flowParams.offerPersonalized = false;
                        flowParams.productParamsList = zzu.n(productParamsList);
                        PurchaseClient billingClient = billingManager.billingClient;
                        if (!billingClient.isReady()) {
                            result = PurchaseResults.SERVICE_DISCONNECTED;
                            billingClient.notifyResult(result);
                        } else {
                            ArrayList skuDetailsList = new ArrayList();
                            skuDetailsList.addAll(flowParams.skuDetailsList);
                            zzu flowProductParams = flowParams.productParamsList;
                            Iterator iterator = skuDetailsList.iterator();
                            SkuDetails firstSkuDetails = (SkuDetails) (iterator.hasNext() ? iterator.next() : null);
                            Iterator iterator2 = flowProductParams.iterator();
                            PurchaseParams.ProductParams firstProductParams = (PurchaseParams.ProductParams) (iterator2.hasNext() ? iterator2.next() : null);
                            if (firstSkuDetails != null) {
                                throw null;
                            }
                            ProductInfo skuDetails2 = firstProductParams.product;
                            String productId = skuDetails2.productId;

                            String productType = skuDetails2.productType;
                            if (!productType.equals("subs") || billingClient.subscriptionsSupported) {
                                boolean hasExtraParams = flowParams.accountId != null || flowParams.profileId != null || flowParams.updateParams.prorationMode != 0 || flowParams.hasPackageName || flowParams.offerPersonalized;
                                if (!hasExtraParams || billingClient.extraParamsSupported) {
                                    int size2 = skuDetailsList.size();
                                    if (size2 <= 1 || billingClient.multiItemSupported) {
                                        if (!flowProductParams.isEmpty() && !billingClient.productDetailsSupported) {
                                            zzb.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                            result = PurchaseResults.PRODUCT_DETAILS_NOT_SUPPORTED;
                                            billingClient.notifyResult(result);
                                        } else {
                                            // leaving this block skips launching the purchase screen
                                            launchFlow:
                                            {
                                                Future future;
                                                Bundle extraParams;
                                                int apiVersion;
                                                if (billingClient.extraParamsSupported) {
                                                    boolean apiV9Supported = billingClient.apiV9Supported;
                                                    boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                                                    boolean alternativeBillingEnabled = billingClient.alternativeBillingEnabled;
                                                    String libraryVersion = billingClient.libraryVersion;
                                                    apiVersion = zzb.a;
                                                    extraParams = new Bundle();
                                                    extraParams.putString("playBillingLibraryVersion", libraryVersion);
                                                    int prorationMode = flowParams.updateParams.prorationMode;
                                                    if (prorationMode != 0) {
                                                        extraParams.putInt("prorationMode", prorationMode);
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                        extraParams.putString("accountId", flowParams.accountId);
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.profileId)) {
                                                        extraParams.putString("obfuscatedProfileId", flowParams.profileId);
                                                    }
                                                    if (flowParams.offerPersonalized) {
                                                        extraParams.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putStringArrayList("skusToReplace", new ArrayList(Arrays.asList(new String[]{null})));
                                                    }
                                                    if (!TextUtils.isEmpty(flowParams.updateParams.oldPurchaseToken)) {
                                                        extraParams.putString("oldSkuPurchaseToken", flowParams.updateParams.oldPurchaseToken);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("oldSkuPurchaseId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("originalExternalTransactionId", null);
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("paymentsPurchaseParams", null);
                                                    }
                                                    if (apiV9Supported && pendingPurchasesEnabled) {
                                                        extraParams.putBoolean("enablePendingPurchases", true);
                                                    }
                                                    if (alternativeBillingEnabled) {
                                                        extraParams.putBoolean("enableAlternativeBilling", true);
                                                    }
                                                    if (!skuDetailsList.isEmpty()) {
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        new ArrayList<>();
                                                        Iterator it2 = skuDetailsList.iterator();
                                                        if (it2.hasNext()) {
                                                            ((SkuDetails) it2.next()).getClass();
                                                            throw null;
                                                        }
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (skuDetailsList.size() > 1) {
                                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                            if (1 < skuDetailsList.size()) {
                                                                ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                                throw null;
                                                            }
                                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    } else {
                                                        ArrayList<String> additionalSkus = new ArrayList<>(flowProductParams.size() - 1);
                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(flowProductParams.size() - 1);
                                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                        ArrayList<String> offerTokens = new ArrayList<>();
                                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                                        for (int index = 0; index < flowProductParams.size(); index++) {
                                                            PurchaseParams.ProductParams productParams = (PurchaseParams.ProductParams) flowProductParams.get(index);
                                                            if (!productParams.product.skuDetailsToken.isEmpty()) {
                                                                skuDetailsTokens.add(productParams.product.skuDetailsToken);
                                                            }
                                                            offerTokens.add(productParams.offerToken);
                                                            ProductInfo skuDetails6 = productParams.product;
                                                            if (!TextUtils.isEmpty(skuDetails6.serializedDocId)) {
                                                                serializedDocIds.add(skuDetails6.serializedDocId);
                                                            }
                                                            if (index > 0) {
                                                                additionalSkus.add(((PurchaseParams.ProductParams) flowProductParams.get(index)).product.productId);
                                                                additionalSkuTypes.add(((PurchaseParams.ProductParams) flowProductParams.get(index)).product.productType);
                                                            }
                                                        }
                                                        extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                        if (!skuDetailsTokens.isEmpty()) {
                                                            extraParams.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                        }
                                                        if (!serializedDocIds.isEmpty()) {
                                                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                        }
                                                        if (!additionalSkus.isEmpty()) {
                                                            extraParams.putStringArrayList("additionalSkus", additionalSkus);
                                                            extraParams.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                        }
                                                    }
                                                    if (extraParams.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.offerTokensSupported) {
                                                        result = PurchaseResults.OFFER_TOKEN_NOT_SUPPORTED;
                                                        billingClient.notifyResult(result);
                                                        break launchFlow;
                                                    }
                                                    if (firstSkuDetails != null) {
                                                        throw null;
                                                    }
                                                    boolean packageNameSet;
                                                    if (!TextUtils.isEmpty(firstProductParams.product.json.optString("packageName"))) {
                                                        extraParams.putString("skuPackageName", firstProductParams.product.json.optString("packageName"));
                                                        packageNameSet = true;
                                                    } else {
                                                        packageNameSet = false;
                                                    }
                                                    if (!TextUtils.isEmpty(null)) {
                                                        extraParams.putString("accountName", null);
                                                    }
                                                    Intent intent = billingActivity.getIntent();
                                                    if (intent == null) {
                                                        zzb.f("BillingClient", "Activity's intent is null.");
                                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                        String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                        extraParams.putString("proxyPackage", stringExtra);
                                                        try {
                                                            extraParams.putString("proxyPackageVersion", billingClient.context.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                        } catch (PackageManager.NameNotFoundException e) {
                                                            extraParams.putString("proxyPackageVersion", "package not found");
                                                        }
                                                    }
                                                    apiVersion = (billingClient.productDetailsSupported && !flowProductParams.isEmpty()) ? 17 : (billingClient.apiV15Supported && packageNameSet) ? 15 : billingClient.apiV9Supported ? 9 : 6;
                                                    future = billingClient.submitTask(new ExtraParamsBuyIntentTask(billingClient, apiVersion, productId, productType, flowParams, extraParams), 5000, null, billingClient.handler);
                                                } else {
                                                    apiVersion = 0;
                                                    future = billingClient.submitTask(new BuyIntentTask(billingClient, productId, productType, apiVersion), 5000, null, billingClient.handler);
                                                }
                                                try {
                                                    Bundle bundle = (Bundle) future.get(5000, TimeUnit.MILLISECONDS);
                                                    int responseCode = zzb.a(bundle, "BillingClient");
                                                    String debugMessage = zzb.d(bundle, "BillingClient");
                                                    if (responseCode != 0) {
                                                        zzb.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                        PurchaseResult errorResult = new PurchaseResult();
                                                        errorResult.responseCode = responseCode;
                                                        errorResult.debugMessage = debugMessage;
                                                        result = errorResult;
                                                        billingClient.notifyResult(result);
                                                    } else {
                                                        Intent intent2 = new Intent(billingActivity, ProxyBillingActivity.class);
                                                        intent2.putExtra("BUY_INTENT", (PendingIntent) bundle.getParcelable("BUY_INTENT"));
                                                        safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(billingActivity,intent2);
                                                        result = PurchaseResults.OK;
                                                    }
                                                } catch (CancellationException | TimeoutException e) {
                                                    zzb.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                                    result = PurchaseResults.SERVICE_TIMEOUT;
                                                    billingClient.notifyResult(result);
                                                } catch (Exception e) {
                                                    zzb.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                                    result = PurchaseResults.SERVICE_DISCONNECTED;
                                                    billingClient.notifyResult(result);
                                                }
                                            }
                                        }
                                    } else {
                                        zzb.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                        result = PurchaseResults.MULTI_ITEM_NOT_SUPPORTED;
                                        billingClient.notifyResult(result);
                                    }
                                } else {
                                    zzb.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    result = PurchaseResults.EXTRA_PARAMS_NOT_SUPPORTED;
                                    billingClient.notifyResult(result);
                                }
                            } else {
                                zzb.f("BillingClient", "Current client doesn't support subscriptions.");
                                result = PurchaseResults.SUBSCRIPTIONS_NOT_SUPPORTED;
                                billingClient.notifyResult(result);
                            }
                        }
                        Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                        LogUtils.log("-- pay, pay " + result.responseCode);
                    } else {
                        billingViewModel2.queryProductDetails();
                    }
                } else {
                    ToastUtils.showToast(R.string.unpay_tips);
                }
                break;
            case 3:
               Dialog dialog = (Dialog) target;
                int i = HistoryActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                break;
            default:
                BaseBannerView.forwardCloseClick((BaseBannerView) this.target,view);
                break;
        }
    }

    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        com.safedk.android.utils.Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        activity.startActivity(intent);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if(intent == null)
            return;
        context.startActivity(intent);
    }
}
