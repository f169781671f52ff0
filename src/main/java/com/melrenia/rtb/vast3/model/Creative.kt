/*
 * Mutable creative with nullable linear, companion and non-linear parts, plus id, sequence and
 * adID.
 */
package com.melrenia.rtb.vast3.model

data class Creative(
    var linear: Linear?,
    var companionAds: CompanionAds?,
    var nonLinearAds: NonLinearAds?,

    var id: String?, var sequence: Int?,
    var adID: String?
)
