/*
 * Read-only grouping of companions; the list is never null, but required may be.
 */
package com.melrenia.rtb.vast3.model

data class CompanionAds(val required: String?, val companion: List<Companion>)
