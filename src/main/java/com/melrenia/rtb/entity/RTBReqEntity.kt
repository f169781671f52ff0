/*
 * Top-level request grouping impressions, app, device and user.
 */
package com.melrenia.rtb.entity

import com.melrenia.rtb.entity.base.App
import com.melrenia.rtb.entity.base.Device
import com.melrenia.rtb.entity.base.Imp
import com.melrenia.rtb.entity.base.User

data class RTBReqEntity(
    var id: String?,
    var imp: List<Imp>?,
    var app: App?,
    var device: Device?,
    var user: User?
)
{
    /**
     * Body properties such as cur and at are left out of equals, hashCode and copy.
     */
    var cur: List<String> = listOf("USD")
    var at: Int? = 2
}
