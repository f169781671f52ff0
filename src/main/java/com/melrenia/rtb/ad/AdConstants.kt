/*
 * Integer codes: RTB_TYPE_* name the kind of creative in a bid, and AD_TYPE_* pick the ad format
 * to request.
 */
package com.melrenia.rtb.ad

object AdConstants {

    const val RTB_TYPE_BANNER = 1

    const val RTB_TYPE_NATIVE = 2

    const val RTB_TYPE_VIDEO = 3

    const val AD_TYPE_BANNER = 1

    const val AD_TYPE_INSTL = 2

    const val AD_TYPE_NATIVE = 3

    const val AD_TYPE_REWARD = 4

}
