/*
 * A width and height pair; the request closures try one pair per request.
 */
package com.melrenia.rtb.ad

data class AdSize(val width: Int, val height: Int)
