/*
 * Integer codes for small, medium and large ad sizes.
 */
package com.melrenia.ads_library

object AdsSize {

	val SIZE_SMALL = 1
	val SIZE_MEDIUM = 2
	val SIZE_LARGE = 3

}
