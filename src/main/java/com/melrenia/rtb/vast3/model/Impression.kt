/*
 * Mutable pair of an impression's string value and its optional id.
 */
package com.melrenia.rtb.vast3.model

data class Impression(var value: String?, var id: String?)
