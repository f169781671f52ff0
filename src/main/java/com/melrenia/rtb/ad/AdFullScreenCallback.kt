/*
 * Receives notifications about a full-screen ad once it is shown: display, display failure,
 * hidden, click and reward.
 */
package com.melrenia.rtb.ad

interface AdFullScreenCallback {

    fun onAdDisplay()

    fun onAdDisplayFail()

    fun onAdHidden()

    fun onClick()

    fun onReward()

}
