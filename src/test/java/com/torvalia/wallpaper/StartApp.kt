package com.torvalia.wallpaper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import mediaserver.WallpaperServer
import rtbserver.AdsServer
import rtbserver.RtbServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app on this machine under Robolectric, from the manifest's
 * launcher, with the stand-in servers of stubs/ running, follows each activity that the screens
 * start, prints what each screen shows (ids and texts of the visible views) and writes a PNG of the
 * last one to target/start/last-screen.png.
 *   mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val servers = listOf(WallpaperServer.start()::stop, RtbServer.start(app.packageName)::stop, AdsServer.start()::stop)
        try {
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no launcher activity in the manifest")
            var activity = open(launcher)
            var seconds = 0
            while (seconds < 10) {
                settle(1)
                seconds++
                val next = shadowOf(activity).nextStartedActivity ?: continue
                if (next.component == null) {
                    println("-- ${activity.javaClass.simpleName} started $next")
                    continue
                }
                activity = open(next)
                seconds = 0
            }
            show(activity)
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start/last-screen.png").apply { parentFile?.mkdirs() }
            FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("-- last screen written to $png")
        } finally {
            servers.forEach { it() }
        }
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        println("== ${cls.name}")
        settle(1)
        show(activity)
        return activity
    }

    /** Lets the app run for some seconds: its own timers on the main looper and its network calls on other threads. */
    private fun settle(seconds: Int) {
        repeat(seconds * 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun show(activity: Activity) {
        println("-- ${activity.javaClass.simpleName} shows:")
        print(activity.window.decorView, "   ")
    }

    private fun print(view: View, indent: String) {
        if (!view.isShown) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            ?: view.contentDescription?.toString()
        if (id != null || text != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), if (id != null || text != null) "$indent  " else indent)
        }
    }
}
