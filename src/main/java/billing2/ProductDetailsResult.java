/*
 * Pairs a billing result with an optional list of product details, and bases equality, hashing and
 * the string form on both fields. The constructor rejects a null billing result, but the list may
 * be null and each method handles that case.
 */
package billing2;

import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsResult {
    public final BillingResult billingResult;
    public final List<ProductDetails> productDetailsList;

    public ProductDetailsResult(BillingResult billingResult, ArrayList<ProductDetails> productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        this.billingResult = billingResult;
        this.productDetailsList = productDetailsList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductDetailsResult)) {
            return false;
        } else {
            ProductDetailsResult that = (ProductDetailsResult)other;
            // Intrinsics.areEqual treats two nulls as equal, so two instances with null lists
            // match whenever their billing results match.
            if (!Intrinsics.areEqual(this.billingResult, that.billingResult)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.productDetailsList, that.productDetailsList);
            }
        }
    }

    public int hashCode() {
        int resultHash = this.billingResult.hashCode();
        // The hash is the result hash times 31 plus the list hash, with a null list counting as 0;
        // for example, hashes 2 and 5 give 67.
        int listHash = this.productDetailsList == null ? 0 : this.productDetailsList.hashCode();
        return (resultHash * 31 + listHash);
    }

    public String toString() {
        BillingResult result = this.billingResult;
        List list = this.productDetailsList;
        StringBuilder builder = new StringBuilder("ProductDetailsResult(billingResult=");
        builder.append(result).append(", productDetailsList=").append(list).append(")");
        return builder.toString();
    }
}
