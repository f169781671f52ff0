package testutil

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper (and lets background work finish) until [condition] holds, or fails after [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met within $timeoutMs ms")
        Thread.sleep(20)
    }
}

/** The texts of the TextViews shown under this view. */
fun android.view.View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    this is android.widget.TextView -> listOf(text.toString())
    else -> emptyList()
}
