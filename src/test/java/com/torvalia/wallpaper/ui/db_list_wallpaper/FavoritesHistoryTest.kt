/*
 * Tests the favourites and history lists kept in the app database. Rows are written through
 * DbUtil, then each list screen is opened and its view model read once loading ends. @Before
 * clears every table on the IO dispatcher, so each test starts from an empty database. By the
 * assertions, a row saved to history and then favourited ends with saveType 2, and clearing
 * history leaves such rows in place. shownIds waits for a list screen to settle on an expected
 * count, and shownTexts collects the text visible on screen.
 */
package com.torvalia.wallpaper.ui.db_list_wallpaper

import android.app.Dialog
import android.view.View
import android.widget.TextView
import app.wallpaper.list.DbListActivity
import app.wallpaper.support.PrefsHelper
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MainActivityB
import com.torvalia.wallpaper.Servers
import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.db.DbUtil
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.waitUntil
import com.torvalia.wallpaper.ui.db_list_wallpaper.favroties.FavoritesActivity
import com.torvalia.wallpaper.ui.db_list_wallpaper.history.HistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavoritesHistoryTest {

    @Before
    fun emptyDb() {
        Servers.up()
        runBlocking(Dispatchers.IO) { AppDataBase.db.clearAllTables() }
    }

    /**
     * Builds an item whose single picture and thumbnail are the same local image path keyed by the
     * id.
     */
    private fun item(id: String) = WallpaperItemData(id, listOf("http://127.0.0.1/img/$id.png"), thumbnail = "http://127.0.0.1/img/$id.png")

    /**
     * Opens the screen and waits until loading is false and exactly count items are held, so a
     * wrong count never settles. The activity is returned too, so callers can click on it.
     */
    private fun <T : DbListActivity> shownIds(cls: Class<T>, count: Int): Pair<T, List<String>> {
        val activity = Robolectric.buildActivity(cls).setup().get()
        val viewModel = activity.fragment.getViewModel()
        waitUntil { viewModel.loading.value == false && viewModel.wallpapers.size == count }
        return activity to viewModel.wallpapers.map { it.id }
    }

    @Test
    fun listsShowNewestFirstAndClearingHistoryKeepsFavourites() {
        runBlocking {
            DbUtil.saveWallpaper2DB(item("1"), 1)
            // The short sleeps keep the writes at distinct times, which fixes the newest-first
            // order asserted below: favourites 3 then 2, history 3 then 1.
            Thread.sleep(5)
            DbUtil.addWallpaperFavorites(item("2"))
            Thread.sleep(5)
            DbUtil.saveWallpaper2DB(item("3"), 1)
            Thread.sleep(5)
            DbUtil.addWallpaperFavorites(item("3"))
        }
        // the drawer badge shows the new favourites until the favourites are opened
        val main = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        assertEquals(View.VISIBLE, main.binding.favoritesNewText.visibility)
        main.binding.favoriteLayout.performClick()
        assertEquals(FavoritesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Opening favourites resets the new-favourites count to 0; the default of -1 would show
        // the key was never written.
        assertEquals(0, PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).getInt("has_new_favorites_count", -1))
        assertEquals(listOf("3", "2"), shownIds(FavoritesActivity::class.java, 2).second)
        val (history, historyIds) = shownIds(HistoryActivity::class.java, 2)
        assertEquals(listOf("3", "1"), historyIds)

        // The history screen's icon opens a confirm dialog whose clear button empties the history.
        history.binding.icon.performClick()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.clear).performClick()
        val viewModel = history.fragment.getViewModel()
        // Waits for the dialog to close and for the history list to reload empty.
        waitUntil { !dialog.isShowing && viewModel.loading.value == false && viewModel.wallpapers.isEmpty() }
        assertEquals(listOf("3", "2"), shownIds(FavoritesActivity::class.java, 2).second)
        // Item 3 was in both lists; after the clear its row remains with saveType 2, which is why
        // favourites still show it.
        assertEquals(2, runBlocking { AppDataBase.db.wallpaperDao().findById("3") }!!.saveType)
    }

    @Test
    fun emptyFavoritesShowTheEmptyTips() {
        val activity = shownIds(FavoritesActivity::class.java, 0).first
        // With no items, the favourites screen must show its empty tip somewhere among the visible
        // texts.
        waitUntil { activity.getString(R.string.favorites_empty_tips) in activity.window.decorView.shownTexts() }
    }
}

/** The texts of the TextViews shown under this view. */
private fun View.shownTexts(): List<String> = when {
    // isShown is false when this view or any ancestor is hidden, so a hidden subtree contributes
    // nothing.
    !isShown -> emptyList()
    this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    this is TextView -> listOf(text.toString())
    else -> emptyList()
}
