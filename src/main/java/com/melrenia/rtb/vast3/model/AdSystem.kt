/*
 * Holds a string value and a version string; both are nullable and reassignable.
 */
package com.melrenia.rtb.vast3.model

data class AdSystem(var value: String?, var version: String?)
