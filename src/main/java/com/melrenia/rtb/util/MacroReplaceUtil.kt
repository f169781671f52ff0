/*
 * Fills auction macros in a URL template with values from a bid request's first impression and its
 * response's first seat bid, returning the substituted string.
 */
package com.melrenia.rtb.util

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.model.RTBResponseBean

object MacroReplaceUtil {

    fun replaceMacro(str: String, request: RTBReqEntity, response: RTBResponseBean): String{
        var price = response.seatbid?.get(0)?.bid?.get(0)?.price ?: 0.0

        // A missing or zero price is reported as 0.01.
        if (price == 0.0) {
            price = 0.01
        }
        var reqfloor = request.imp?.get(0)?.bidfloor?.toDouble() ?: 0.0
        // The floor gets the same 0.01 default, which keeps the division below from dividing by
        // zero.
        if (reqfloor == 0.0) {
            reqfloor = 0.01
        }

        var urlC = str
        val reqId = request.id
        val resId = response.bidid
        val externalImpId = request.imp?.get(0)?.id
        val resSeatId = response.seatbid?.get(0)?.seat
        val resAdId = response.seatbid?.get(0)?.bid?.get(0)?.adid
        val resCurrency = response.cur

        // Ratio of price to floor: price 2.5 over floor 0.5 gives 5.0, and with both missing it is
        // 0.01 / 0.01 = 1.0.
        var mbr = 0.0
        if (price != 0.0) {
            mbr = price / reqfloor
        }
        // A macro whose value is null stays in the string; price and ratio are always substituted,
        // and the loss macro is always removed.
        if (reqId != null) {
            urlC = urlC.replace("\${AUCTION_ID}", reqId)
        }
        if (resId != null) {
            urlC = urlC.replace("\${AUCTION_BID_ID}", resId)
        }
        if (externalImpId != null) {
            urlC = urlC.replace("\${AUCTION_IMP_ID}", externalImpId)
        }
        if (resSeatId != null) {
            urlC = urlC.replace("\${AUCTION_SEAT_ID}", resSeatId)
        }
        if (resAdId != null) {
            urlC = urlC.replace("\${AUCTION_AD_ID}", resAdId)
        }
        urlC = urlC.replace("\${AUCTION_PRICE}", price.toString())
        if (resCurrency != null) {
            urlC = urlC.replace("\${AUCTION_CURRENCY}", resCurrency)
        }
        urlC = urlC.replace("\${AUCTION_MBR}", mbr.toString())
        urlC = urlC.replace("\${AUCTION_LOSS}", "")
        return urlC
    }
}
