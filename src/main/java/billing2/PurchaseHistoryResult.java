/*
 * Holds a billing result together with a possibly null list of purchase history records, as an
 * immutable pair. Equality, hashing and toString all use both fields. Only the billing result is
 * checked for null when the object is built, so every method that reads the list guards against
 * null itself.
 */
package billing2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseHistoryResult {
    public final BillingResult billingResult;
    public final List purchaseHistoryRecordList;

    public PurchaseHistoryResult(BillingResult billingResult, List<? extends PurchaseHistoryRecord> purchaseHistoryRecordList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.purchaseHistoryRecordList = purchaseHistoryRecordList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PurchaseHistoryResult)) {
            return false;
        } else {
            PurchaseHistoryResult that = (PurchaseHistoryResult)other;
            if (!Intrinsics.areEqual(this.billingResult, that.billingResult)) {
                return false;
            } else {
                // Lists are compared with their own equals, so two results holding equal records
                // in the same order match, and two null lists also match.
                return Intrinsics.areEqual(this.purchaseHistoryRecordList, that.purchaseHistoryRecordList);
            }
        }
    }

    public int hashCode() {
        int resultHash = this.billingResult.hashCode();
        // A null list adds 0, so the hash reduces to result hash times 31; for example, hash 3
        // with a null list gives 93.
        int listHash = this.purchaseHistoryRecordList == null ? 0 : this.purchaseHistoryRecordList.hashCode();
        return (resultHash * 31 + listHash);
    }

    public String toString() {
        BillingResult result = this.billingResult;
        List list = this.purchaseHistoryRecordList;
        StringBuilder builder = new StringBuilder("PurchaseHistoryResult(billingResult=");
        builder.append(result).append(", purchaseHistoryRecordList=").append(list).append(")");
        return builder.toString();
    }
}
