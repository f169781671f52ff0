/*
 * Tests the search flow across two activities. SearchResultActivity starts SearchActivity for a
 * result as soon as it is created. The keyword sent back from it drives a paged load in the
 * results view model. The test builds SearchActivity from the recorded request intent, then passes
 * its result intent back through receiveResult. A cancelled search with no result closes the
 * results screen.
 */
package com.torvalia.wallpaper.ui.search

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.Servers
import com.torvalia.wallpaper.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun startServer() = Servers.up()

    @Test
    fun keywordFromTheSearchScreenListsResultsAndLoadsMore() {
        val results = Robolectric.buildActivity(SearchResultActivity::class.java).setup().get()
        val request = shadowOf(results).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, request.intent.component!!.className)

        val search = Robolectric.buildActivity(SearchActivity::class.java, request.intent).setup().get()
        // A keyword of only spaces is rejected and the screen stays open; "re" is accepted and
        // returned with RESULT_OK.
        search.binding.input.setText("  ")
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(search.isFinishing)
        search.binding.input.setText("re")
        search.binding.input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)

        val viewModel = results.viewModel
        // Set before the result arrives, so the first page holds 4 items and loading more brings
        // the total to 6.
        viewModel.pageSize = 4
        shadowOf(results).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        waitUntil { viewModel.loading.value == false && viewModel.wallpapers.size == 4 && results.binding.titleText.text.toString() == "re" }

        results.binding.refreshLayout.autoLoadMore()
        waitUntil { viewModel.loading.value == false && viewModel.wallpapers.size == 6 }
        // The footer's title text reads "Loaded" once the load-more has finished.
        assertEquals("Loaded", results.binding.refreshLayout.findViewById<TextView>(R.id.srl_classics_title).text.toString())
        // The first two ids fix the order in which the results are listed.
        assertEquals(listOf("1002", "1003"), viewModel.wallpapers.take(2).map { it.id })
    }

    @Test
    fun leavingTheSearchScreenWithNoResultsClosesTheResults() {
        val results = Robolectric.buildActivity(SearchResultActivity::class.java).setup().get()
        val request = shadowOf(results).nextStartedActivityForResult
        shadowOf(results).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(results.isFinishing)
    }
}
