/*
 * Integer ad status codes for show, click, close and reward, numbered 1 to 4.
 */
package com.melrenia.rtb.event

object EventConstants {
    //广告展示
    const val AD_STATUS_SHOW = 1
    const val AD_STATUS_CLICK = 2
    const val AD_STATUS_CLOSE = 3
    const val AD_STATUS_REWARD = 4 //激励
}
