/*
 * Sends a purchase acknowledgement for one token through the client's service and reports the
 * outcome to a listener. call() always returns null, so the outcome reaches callers only through
 * the listener callback. The request Bundle carries the library version string, and any exception
 * while building or sending the request becomes the shared error result instead of propagating.
 */
package billing2;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseCallable implements Callable {
    public final BillingClientImpl client;
    public final InitViewCoroutine params;
    public final ListenerBase listener;

    public AcknowledgePurchaseCallable(BillingClientImpl client, InitViewCoroutine params, BillingResultListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }


    public final Object call() {
        BillingClientImpl client = this.client;
        InitViewCoroutine params = this.params;
        ListenerBase listener = this.listener;
        // getClass() throws NullPointerException if the client is null, and this happens before
        // the try block, so that failure is not turned into an error result.
        client.getClass();

        Bundle response;
        try {
            zze service = client.service;
            String packageName = client.context.getPackageName();
            String purchaseToken = params.purchaseToken;
            String version = client.version;
            int unusedValue = zzb.a;
            Bundle extras = new Bundle();
            extras.putString("playBillingLibraryVersion", version);
            response = service.B(packageName, purchaseToken, extras);
        } catch (Exception e) {
            zzb.g("BillingClient", "Error acknowledge purchase!", e);
            // On failure the listener is still called once, with the shared error result, and call
            // returns early.
            BillingResult error = BillingResults.ERROR_RESULT;
            ((BillingResultListener)listener).onBillingResult(error);
            return null;
        }

        int responseCode = zzb.a(response, "BillingClient");
        String debugMessage = zzb.d(response, "BillingClient");
        // On success a new result is built from the code and message read from the reply Bundle,
        // so each acknowledgement gets its own result object.
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        ((BillingResultListener)listener).onBillingResult(result);
        return null;
    }
}
