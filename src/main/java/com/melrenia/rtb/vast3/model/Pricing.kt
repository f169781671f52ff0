package com.melrenia.rtb.vast3.model

import java.math.BigDecimal

/***
 * Pricing: The Pricing element indicates the pricing model, currency,
 * and pricing value for this ad.
 * All values in this element are user-defined.
 * Cardinality: Optional.Once.
 */
data class Pricing(
    var value: BigDecimal?,
    var model: String?,
    var currency: String?
)
