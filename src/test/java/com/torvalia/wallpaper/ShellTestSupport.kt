package com.torvalia.wallpaper

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import mediaserver.WallpaperServer
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The wallpaper server stand-in, once for all tests: ApiClients keeps the first base URL it reads. */
object Servers {
    private var server: WallpaperServer? = null
    private var port = 0

    fun up() {
        if (server == null) server = WallpaperServer.start(port).also { port = it.port() }
    }

    /** The views the server counts for wallpaper [id]: each reported set adds one. */
    fun views(id: String) = server!!.views(id)

    fun down() {
        server?.stop()
        server = null
    }
}

/** Runs the main looper until [done] holds, while the app's network calls run on their threads. */
fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
    }
}

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun <T : Fragment> host(fragment: T): T {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** A finger drag from the middle of [view] by [dy] pixels. */
fun drag(view: View, dy: Float) {
    val t = SystemClock.uptimeMillis()
    val x = view.width / 2f
    val y = view.height / 2f
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + dy, 0))
}
