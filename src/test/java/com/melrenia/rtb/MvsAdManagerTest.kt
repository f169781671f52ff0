/*
 * Checks that the manager's init takes bidder endpoints and device data from the config server
 * named by the "rtb.server" system property. Against a server built with only a fill query, init
 * reports false. Against the shared environment's server it succeeds and fills ip, country, bid
 * URLs, the saved URLs and ifa. A further init then reports true right away.
 */
package com.melrenia.rtb

import com.torvalia.wallpaper.DeviceIdShadow
import com.melrenia.rtb.util.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rtbserver.RtbServer

@RunWith(RobolectricTestRunner::class)
class MvsAdManagerTest {
    @Test
    fun initTakesTheBidderEndpointsFromTheConfigServer() {
        val manager = MvsAdManager.instance
        // The manager is a process-wide singleton that may already be initialised by an earlier
        // test, so hasInit is cleared to force a real init.
        manager.hasInit = false
        val unregistered = RtbServer("fill=banner")
        System.setProperty("rtb.server", unregistered.url())
        var first: Boolean? = null
        manager.init(RtbTestEnv.context) { first = it }
        assertFalse(RtbTestEnv.await { first })
        unregistered.stop()

        assertTrue(RtbTestEnv.initSdk())
        assertEquals("127.0.0.1", manager.ip)
        assertEquals("USA", manager.country)
        // One bid URL is expected: the server's bid path with a fill query covering banner, native
        // and video. SpUtil is expected to have stored the same list.
        assertEquals(listOf(RtbTestEnv.server.url() + "openrtb2/bid?fill=banner-native-video"), manager.rtbUrls)
        assertEquals(manager.rtbUrls, SpUtil.getReqUrls(RtbTestEnv.context))
        // no Play services' advertising-id service here: the device's ANDROID_ID stands for it
        assertEquals(DeviceIdShadow.ANDROID_ID, RtbTestEnv.await { manager.ifa })
        var again: Boolean? = null
        manager.init(RtbTestEnv.context) { again = it }
        // The callback is read without await, so once the manager is initialised, init must call
        // back true before it returns.
        assertEquals(true, again)
    }
}
