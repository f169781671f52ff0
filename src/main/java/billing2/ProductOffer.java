/*
 * Parses a product offer from a JSON object into an id, a type and an optional offer token, and
 * compares offers on all three. A missing id or type becomes an empty string, because optString
 * returns "" for absent keys, so those two fields are not null.
 */
package billing2;

import java.util.Arrays;

import org.json.JSONObject;

public final class ProductOffer {
    public final String offerToken;
    public final String productId;
    public final String productType;

    public ProductOffer(JSONObject json) {

        this.productId = json.optString("productId");
        this.productType = json.optString("productType");

        String v = json.optString("offerToken");
        // An empty or absent token is stored as null, so equals and hashCode treat a missing key
        // and an empty token the same way.
        if (v.isEmpty())
            v = null;
        this.offerToken = v;

    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        } else if (!(other instanceof ProductOffer)) {
            return false;
        } else {
            ProductOffer that = (ProductOffer)other;
            if (this.productId.equals(that.productId) && this.productType.equals(that.productType)) {
                String token = this.offerToken;
                String otherToken = that.offerToken;
                // The reference check covers two null tokens. Otherwise a non-null token must
                // equal the other, and a null token never matches a non-null one.
                if (token == otherToken || token != null && token.equals(otherToken)) {
                    return result;
                }
            }

            result = false;
            return result;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.productId, this.productType, this.offerToken});
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("id: ");
        sb.append(this.productId);
        sb.append(", ");
        sb.append("type: ");
        sb.append(this.productType);
        sb.append(", ");
        sb.append("offer token: ");
        sb.append(this.offerToken);
        sb.append("}");
        return sb.toString();
    }
}
