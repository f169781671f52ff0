package com.torvalia.wallpaper

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import org.robolectric.RuntimeEnvironment
import mediaserver.WallpaperServer
import rtbserver.AdsServer
import rtbserver.RtbServer
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The start command (README): runs the app on this machine under Robolectric, from the manifest's
 * launcher, with the stand-in servers of stubs/ running and the Remote Config stand-in reading its
 * values file, follows each activity that the screens start, prints what each screen shows (ids and
 * texts of the visible views), leaves the app and comes back to it, and writes a PNG of the last
 * screen to target/start/last-screen.png.
 *   mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private val servers = ArrayList<() -> Unit>()

        /** The servers are up before the app is created, as they are before a device starts it. */
        @BeforeClass
        @JvmStatic
        fun serversUp() {
            System.setProperty("remote.config", "stubs/com/google/firebase/remoteconfig/values.json")
            servers += listOf(WallpaperServer.start()::stop, RtbServer.start("com.torvalia.wallpaper")::stop, AdsServer.start()::stop)
        }

        @AfterClass
        @JvmStatic
        fun serversDown() = servers.forEach { it() }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // the system creates the manifest's providers as the app starts (androidx-startup's, which starts
        // the process lifecycle that MvsApp observes); Robolectric creates them only when asked
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
        ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event -> println("-- app lifecycle: $event") })
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        var screen = follow(open(launcher))
        // leaving the app and coming back after the app-open ad's interval runs MvsApp.onStart
        screen.pause().stop()
        println("-- left the app for 31 s")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        screen.start().resume()
        println("-- back in the app")
        screen = follow(screen)
        val activity = screen.get()
        show(activity)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/last-screen.png").apply { parentFile?.mkdirs() }
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("-- last screen written to $png")
    }

    /** Opens each activity that the screen starts, until one starts none for 10 s; returns that one. */
    private fun follow(first: ActivityController<Activity>): ActivityController<Activity> {
        var screen = first
        var seconds = 0
        while (seconds < 10) {
            settle(1)
            seconds++
            val next = shadowOf(screen.get()).nextStartedActivity ?: continue
            if (next.component == null) {
                println("-- ${screen.get().javaClass.simpleName} started $next")
                continue
            }
            // as the system does: the screen pauses, the next one shows, then it stops, and goes if it finished
            screen.pause()
            val opened = open(next)
            screen.stop()
            if (screen.get().isFinishing) screen.destroy()
            screen = opened
            seconds = 0
        }
        return screen
    }

    private fun open(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(cls, intent).setup()
        println("== ${cls.name}")
        settle(1)
        show(screen.get())
        return screen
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
