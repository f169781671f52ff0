package com.melrenia.rtb

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.robolectric.Shadows.shadowOf
import rtbserver.RtbServer

// One stand-in RTB server for the test run: the SDK's manager is a process-wide singleton.
object RtbTestEnv {
    val context: Context get() = RuntimeEnvironment.getApplication()

    val server: RtbServer by lazy { RtbServer.start(context.packageName) }

    // Runs the main looper until block gives a value
    fun <T> await(seconds: Long = 10, block: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            block()?.let { return it }
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    fun initSdk(): Boolean {
        System.setProperty("rtb.server", server.url())
        var result: Boolean? = null
        MvsAdManager.instance.init(context) { result = it }
        return await { result }
    }

    // The first request logged whose path starts with prefix (waits for it)
    fun hit(prefix: String): String {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            server.hits().firstOrNull { it.startsWith(prefix) }?.let { server.hits().remove(it); return it }
            Thread.sleep(5)
        }
        throw AssertionError("no request $prefix")
    }
}
