package com.melrenia.rtb

import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity.base.Imp
import com.melrenia.rtb.model.Bid
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.model.Seatbid
import com.melrenia.rtb.util.MacroReplaceUtil
import com.melrenia.rtb.vast3.VASTUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class RtbRulesTest {
    @Test
    fun vastDurationsBecomeMilliseconds() {
        assertEquals(3_723_000, VASTUtil.parseDuration2MillSecond("01:02:03"))
        assertEquals(30_500, VASTUtil.parseDuration2MillSecond("00:00:30.500"))
        assertEquals(0, VASTUtil.parseDuration2MillSecond("30"))
        assertEquals(0, VASTUtil.parseDuration2MillSecond("aa:bb:cc"))
        assertEquals(0, VASTUtil.parseDuration2MillSecond(null))
    }

    @Test
    fun auctionMacrosAreReplacedFromRequestAndBid() {
        val imp = Imp("imp-1", "tag").apply { bidfloor = 0.5f }
        val request = RTBReqEntity("req-1", listOf(imp), null, null, null)
        val bid = Bid("ad-9", null, null, null, null, "bid-1", "imp-1", null, 2.0)
        val response = RTBResponseBean("resp-7", "USD", "req-1", listOf(Seatbid(listOf(bid), 0, "seat-3")))
        val url = "http://h/win?a=\${AUCTION_ID}&b=\${AUCTION_BID_ID}&i=\${AUCTION_IMP_ID}&s=\${AUCTION_SEAT_ID}" +
            "&ad=\${AUCTION_AD_ID}&p=\${AUCTION_PRICE}&c=\${AUCTION_CURRENCY}&m=\${AUCTION_MBR}&l=\${AUCTION_LOSS}"
        assertEquals("http://h/win?a=req-1&b=resp-7&i=imp-1&s=seat-3&ad=ad-9&p=2.0&c=USD&m=4.0&l=",
            MacroReplaceUtil.replaceMacro(url, request, response))
    }
}
