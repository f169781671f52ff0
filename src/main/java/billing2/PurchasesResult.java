/*
 * Holds a billing result and a list of purchases as an immutable pair. The constructor rejects
 * null for both, so the other methods use the list without a null check. Equality and hashing
 * compare both fields, and toString prints both.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchasesList;

    public PurchasesResult(BillingResult billingResult, List<? extends Purchase> purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        this.billingResult = billingResult;
        this.purchasesList = purchasesList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchasesResult)) {
            return false;
        } else {
            PurchasesResult that = (PurchasesResult)other;
            if (!Intrinsics.areEqual(this.billingResult, that.billingResult)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.purchasesList, that.purchasesList);
            }
        }
    }

    public int hashCode() {
        int resultHash = this.billingResult.hashCode();
        // This needs no null guard because the constructor already rejects a null list. For
        // example, result hash 1 and list hash 4 combine to 1*31+4 = 35.
        int listHash = this.purchasesList.hashCode();
        return (resultHash * 31 + listHash);
    }

    public String toString() {
        BillingResult result = this.billingResult;
        List list = this.purchasesList;
        StringBuilder builder = new StringBuilder("PurchasesResult(billingResult=");
        builder.append(result).append(", purchasesList=").append(list).append(")");
        return builder.toString();
    }
}
