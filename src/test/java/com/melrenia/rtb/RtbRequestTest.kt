/*
 * Checks the bid requests the SDK builds and how AdRequestUtil falls back when a bidder does not
 * fill, all against the shared test server. Request entities are turned into Gson JsonObjects so
 * fields are read by their serialized names. The request helper wraps one AdRequestUtil call with
 * a result callback and waits for its AdResult. Win notices and tracking beacons are then read
 * back from the server's hit log.
 */
package com.melrenia.rtb

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melrenia.rtb.ad.req.AdRequestUtil
import com.melrenia.rtb.ad.req.AdResult
import com.melrenia.rtb.entity_utils.BannerGenerate
import com.melrenia.rtb.entity_utils.NativeGenerate
import com.melrenia.rtb.entity_utils.RTBReqEntityGenerate
import com.melrenia.rtb.entity_utils.VideoGenerate
import com.melrenia.rtb.net.AdTrackRequest
import com.melrenia.rtb.net.RetrofitClient
import com.melrenia.rtb.track.TrackMacroUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RtbRequestTest {
    private val context get() = RtbTestEnv.context

    @Before
    fun init() {
        assertTrue(RtbTestEnv.initSdk())
        RtbTestEnv.server.hits().clear()
    }

    private fun useBidder(query: String) {
        MvsAdManager.instance.rtbUrls.apply { clear(); add(RtbTestEnv.server.url() + "openrtb2/bid?" + query) }
    }

    /**
     * The call is an extension lambda on a fresh AdRequestUtil, handed the callback that captures
     * the result; the helper waits for that result.
     */
    private fun request(call: AdRequestUtil.((AdResult) -> Unit) -> Unit): AdResult {
        var result: AdResult? = null
        AdRequestUtil().call { result = it }
        return RtbTestEnv.await { result }
    }

    @Test
    fun requestsCarryTheManagersStateUnitAndSize() {
        val manager = MvsAdManager.instance
        // Round-tripping through Gson JSON exposes the fields under the names that are actually
        // sent.
        val json = { e: Any -> Gson().fromJson(Gson().toJson(e), JsonObject::class.java) }
        val native = json(RTBReqEntityGenerate(context, 2).generate(NativeGenerate(context).setImgSize(600, 314).generate(), "unit-n"))
        val imp = native.getAsJsonArray("imp")[0].asJsonObject
        assertEquals("unit-n", imp["tagid"].asString)
        // The native request is itself a JSON string inside imp.native.request, so it is parsed a
        // second time. The test expects asset 2's image width to be 600 and asset 0's title length
        // to be 140.
        val assets = Gson().fromJson(imp["native"].asJsonObject["request"].asString, JsonObject::class.java)
            .getAsJsonObject("native").getAsJsonArray("assets")
        assertEquals(600, assets[2].asJsonObject["img"].asJsonObject["w"].asInt)
        assertEquals(140, assets[0].asJsonObject["title"].asJsonObject["len"].asInt)
        val device = native.getAsJsonObject("device")
        // The device block carries the manager's ip and ifa, country "USA" and js 1, and the app
        // bundle is the package name.
        assertEquals(manager.ip, device["ip"].asString)
        assertEquals(manager.ifa, device["ifa"].asString)
        assertEquals("USA", device.getAsJsonObject("geo")["country"].asString)
        assertEquals(1, device["js"].asInt)
        assertEquals(context.packageName, native.getAsJsonObject("app")["bundle"].asString)
        val video = json(RTBReqEntityGenerate(context, 3).generate(VideoGenerate(context).setSize(320, 480).generate(), "unit-v"))
            .getAsJsonArray("imp")[0].asJsonObject.getAsJsonObject("video")
        assertEquals(480, video["h"].asInt)
        val banner = json(RTBReqEntityGenerate(context, 1).generate(BannerGenerate(context).setSize(728, 90).generate(), "unit-b"))
            .getAsJsonArray("imp")[0].asJsonObject.getAsJsonObject("banner")
        assertEquals(728, banner.getAsJsonArray("format")[0].asJsonObject["w"].asInt)
    }

    @Test
    fun formatAndSizeChainsFallBackOnNoBid() {
        useBidder("fill=banner")
        // With a bidder that only fills banners, a 320x50 request reaches the bidder three times
        // before it yields a banner result. That result has adType 1 and markup containing the
        // unit id.
        val banner = request { requestBanner(context, "unit-b", 320, 50, it) }
        assertEquals(1, banner.adType)
        assertEquals(3, RtbTestEnv.server.hits().count { it.startsWith("/openrtb2/bid?fill=banner") })
        assertTrue(banner.res!!.seatbid!![0].bid!![0].adm!!.contains("unit-b"))

        // With the bidder limited to 728x90 banners, the interstitial request falls back to a
        // banner, and the request that was filled asked for width 728.
        useBidder("fill=banner&sizes=728x90")
        val instl = request { requestInstl(context, "unit-i", it) }
        assertEquals(1, instl.adType)
        assertEquals(728, instl.req!!.imp!![0].banner!!.w)

        // A native-only bidder gives requestNative an adType 2 result. requestReward finds nothing
        // to fall back on and fails.
        useBidder("fill=native")
        val native = request { requestNative(context, "unit-n", it) }
        assertEquals(2, native.adType)
        assertFalse(request { requestReward(context, "unit-r", it) }.success)
    }

    @Test
    fun winNoticeReachesTheBidderWithItsMacrosReplaced() {
        useBidder("fill=video")
        val result = request { requestReward(context, "unit-r", it) }
        val bid = result.res!!.seatbid!![0].bid!![0]
        // The nurl macros are replaced before the win notice is sent. The auction id becomes the
        // request id and the price becomes the bid price, as the expected path shows.
        TrackMacroUrl().track(bid.nurl!!, result.req!!, result.res!!)
        assertEquals("/win?auction=${result.req!!.id}&price=${bid.price}&imp=1", RtbTestEnv.hit("/win"))

        // a beacon's response is closed, so its connection goes back to the pool
        AdTrackRequest().track(RtbTestEnv.server.url() + "img/1x1.png")
        RtbTestEnv.hit("/img/1x1.png")
        val client = RetrofitClient.okClient
        // After the beacon request, the test waits until no calls are running and then requires
        // every pooled connection to be idle.
        RtbTestEnv.await { (client.dispatcher.runningCallsCount() == 0).takeIf { it } }
        assertEquals(client.connectionPool.connectionCount(), client.connectionPool.idleConnectionCount())
    }
}
