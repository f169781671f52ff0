/*
 * Holds one request's outcome: success flag, sent request, response and ad type.
 */
package com.melrenia.rtb.ad.req

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean

data class AdResult(
    var success: Boolean,
    var req: RTBReqEntity?,   //请求实体
    var res: RTBResponseBean?,   //RTB响应
    var adType: Int = 0) //2原生 3视频
