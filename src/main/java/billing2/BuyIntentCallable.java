/*
 * Captures the arguments of a single service request. When called, typically on an executor, it
 * forwards them with the app's package name to the client's service and returns that call's result
 * unchanged. A RemoteException from the service is not caught here and propagates to whoever runs
 * the callable.
 */
package billing2;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {
    public final BillingClientImpl client;
    public final int apiVersion;
    public final String sku;
    public final String skuType;
    public final Bundle extraParams;

    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        int apiVersion = this.apiVersion;
        String sku = this.sku;
        String skuType = this.skuType;
        Bundle extraParams = this.extraParams;
        return client.service.M0(apiVersion, client.context.getPackageName(), sku, skuType, extraParams);
    }

    public BuyIntentCallable(BillingClientImpl client, int apiVersion, String sku, String skuType, BuyIntentParams params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.skuType = skuType;
        this.extraParams = extraParams;
    }
}
