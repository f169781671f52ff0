/*
 * Drives the wallpaper app's screens under Robolectric against the local wallpaper server. It
 * covers the splash storing server data and opening main screen B, both main screens' tabs and
 * buttons, the tag list, paged category lists with ads, the home header, and the offline
 * fallbacks. Servers.up runs before each test so the server is there. Because results arrive from
 * network calls, tests wait with waitUntil, which also runs the main looper. Screens are checked
 * through their bindings and view models, and the activities they open are read back from shadows.
 */
package com.torvalia.wallpaper

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.support.PrefsHelper
import category.CategoryListFragment
import com.google.gson.Gson
import com.torvalia.wallpaper.model.CategoryData
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.ui.WallpaperAdapter
import com.torvalia.wallpaper.ui.WallpaperCategoryActivity
import com.torvalia.wallpaper.ui.splash.SplashActivity
import listing.ListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import wallpaper.WallpaperListFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainScreensTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PrefsHelper.getPrefs(app)

    @Before
    fun serverUp() = Servers.up()

    /**
     * Robolectric removes the intent it returns, so each call yields the next started activity.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    /**
     * Builds the list screen the way the app opens one; the extras are the ones read back from the
     * app's own intents, such as list_category -1003 and list_tag 21 from the tag list.
     */
    private fun categoryList(category: Int, tag: Int = 0, name: String? = null): WallpaperCategoryActivity {
        val intent = Intent(app, WallpaperCategoryActivity::class.java).putExtra("list_category", category)
            .putExtra("list_tag", tag).putExtra("list_name", name)
        return Robolectric.buildActivity(WallpaperCategoryActivity::class.java, intent).setup().get()
    }

    /**
     * Fails unless exactly one list fragment is attached.
     */
    private fun WallpaperCategoryActivity.list() =
        supportFragmentManager.fragments.filterIsInstance<WallpaperListFragment>().single()

    /**
     * Any value counts as loaded, so tests set loadCompleted back to null before waiting on the
     * next load.
     */
    private fun WallpaperListFragment.loaded() = viewModel.loadCompleted.value != null

    @Test
    fun startStoresTheServerDataAndOpensMainScreenB() {
        assertFalse(prefs.getBoolean("vip_weekly", false))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits for both stored values, then advances the main looper 3.5 s before reading the
        // started activity.
        waitUntil { prefs.getString("category_b", null) != null && prefs.getStringSet("home_loops_pic_urls", null) != null }
        idle(3500)
        assertEquals(MainActivityB::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        val tabs = Gson().fromJson(prefs.getString("category_b", null), Array<CategoryData>::class.java)
        assertEquals(listOf("Category", "Popular", "4D", "5D", "Favorite"), tabs.map { it.cname })
        assertEquals(2, prefs.getStringSet("home_recent_pic_urls", null)!!.size)
        assertTrue(prefs.getLong("first_install_time", 0) > 0)
    }

    @Test
    fun mainScreenBShowsItsTabsDiamondsBadgeAndMenu() {
        // A pending favourites count must show the badge, and opening favourites must set it back
        // to 0.
        prefs.edit().putInt("has_new_favorites_count", 1).apply()
        val main = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        val tabs = main.binding.tabLayout
        assertEquals(listOf("Category", "Popular", "4D", "5D", "Favorite"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // The second tab, Popular, is the one selected first.
        assertEquals(1, main.binding.viewPager.currentItem)
        assertEquals("20", main.binding.diamondNum.text.toString())
        assertEquals(View.VISIBLE, main.binding.favoritesNewText.visibility)
        assertEquals(View.VISIBLE, main.binding.vipLayout.visibility)
        assertEquals("Live Wallpaper-v2.0.0", main.binding.versionText.text.toString())
        main.binding.favoriteLayout.performClick()
        assertEquals("com.torvalia.wallpaper.ui.db_list_wallpaper.favroties.FavoritesActivity", shadowOf(main).nextStartedActivity.component!!.className)
        assertEquals(0, prefs.getInt("has_new_favorites_count", -1))
        main.binding.historyLayout.performClick()
        assertEquals("com.torvalia.wallpaper.ui.db_list_wallpaper.history.HistoryActivity", shadowOf(main).nextStartedActivity.component!!.className)

        // A second screen is built with the VIP flag set, and that screen must hide the VIP
        // layout.
        prefs.edit().putBoolean("vip_weekly", true).apply()
        val vip = Robolectric.buildActivity(MainActivityB::class.java).setup().get()
        assertEquals(View.GONE, vip.binding.vipLayout.visibility)
    }

    @Test
    fun mainScreenAShowsTheCategoryTabsSearchAndVip() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.tabLayout
        assertEquals(9, tabs.tabCount)
        assertEquals("Feature", tabs.getTabAt(0)!!.text)
        main.binding.searchButton.performClick()
        assertEquals("com.torvalia.wallpaper.ui.search.SearchResultActivity", shadowOf(main).nextStartedActivity.component!!.className)
        main.binding.vipIcon.performClick()
        assertEquals("com.torvalia.wallpaper.billing.BillingActivity", shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun tagListOpensTheWallpapersOfATag() {
        val tags = host(CategoryListFragment())
        waitUntil { tags.viewModel.adapter.itemCount == 4 }
        // Counts the tags in the stored JSON: splitting on "cid" gives one more piece than there
        // are matches, so 4 tags give 5 pieces.
        assertEquals(4, prefs.getString("get_tag_list", "")!!.split("\"cid\"").size - 1)
        // The list has no window size of its own, so it is measured and laid out by hand at 720 x
        // 1280 px (360 x 640 dp at xhdpi) to create view holders that can be clicked.
        tags.binding.recyclerView.measure(0, 0)
        tags.binding.recyclerView.layout(0, 0, 720, 1280)
        tags.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = nextStarted()
        assertEquals(-1003, open.getIntExtra("list_category", 0))
        assertEquals(21, open.getIntExtra("list_tag", 0))

        val screen = Robolectric.buildActivity(WallpaperCategoryActivity::class.java, open).setup().get()
        assertEquals(tags.viewModel.categories[0].cname, screen.binding.mTitle)
        val list = screen.list()
        waitUntil { list.loaded() }
        // Sorted, because only the set of ids for the tag is checked, not their order.
        assertEquals(listOf("1001", "1003", "1006", "2001", "3002", "4001"), list.viewModel.wallpapers.map { it.id }.sorted())

        // Resets the cached tag list and its day, then pulls to refresh; the stored day turning
        // non-zero again shows that a fetch stored a new list.
        prefs.edit().putInt("get_tag_list_day", 0).putString("get_tag_list", "").apply()
        drag(tags.binding.refreshLayout, 600f)
        waitUntil { prefs.getInt("get_tag_list_day", 0) != 0 }
    }

    @Test
    fun pagedListLoadsPagesAdsNoMoreAndOpensDetails() {
        val list = categoryList(-1002).list()
        waitUntil { list.loaded() }
        val items = list.viewModel.wallpapers
        assertEquals(15, items.size)
        assertEquals("1003", items[0].id)
        // The item at MvsApp.listAdInterval must carry an ad.
        assertEquals(true, items[MvsApp.listAdInterval].hasAd)

        // Set back to null so that loaded() waits for the next page, not the first one.
        list.viewModel.loadCompleted.value = null
        // Scrolls far past the end so the list keeps asking for pages until the server has none,
        // after which a footer item ends the list.
        list.binding.recyclerView.scrollBy(0, 100000)
        waitUntil { list.viewModel.noMore.value == true }
        assertTrue(items.last().isFooter)

        list.viewModel.loadCompleted.value = null
        // Back at the top first, because a SwipeRefreshLayout only takes the pull while its child
        // cannot scroll up.
        list.binding.recyclerView.scrollToPosition(0)
        idle(100)
        drag(list.binding.refreshLayout, 600f)
        waitUntil { list.loaded() }
        // A refresh replaces the loaded pages with the first page again, 15 items.
        assertEquals(15, items.size)

        val adapter = list.binding.recyclerView.adapter as WallpaperAdapter
        // Invoked directly with adapter positions; position 0 is the static wallpaper 1003.
        adapter.itemClickListener!!.invoke(0)
        val static = nextStarted()
        assertEquals("com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity", static.component!!.className)
        assertEquals("1003", (static.getSerializableExtra("wallpaper_data") as WallpaperItemData).id)
        // Wallpaper 2001 must open the live detail screen instead.
        adapter.itemClickListener!!.invoke(items.indexOfFirst { it.id == "2001" })
        assertEquals("com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity", nextStarted().component!!.className)

        prefs.edit().putBoolean("vip_weekly", true).apply()
        val vip = categoryList(-1002).list()
        waitUntil { vip.loaded() }
        assertTrue(vip.viewModel.wallpapers.none { it.hasAd == true })
    }

    @Test
    fun homeHeaderTilesOpenTheirLists() {
        val home = host(ListFragment())
        waitUntil { home.viewModel.loadCompleted.value != null }
        assertTrue(home.viewModel.wallpapers[0].isHomeHeader)
        home.binding.recyclerView.measure(0, 0)
        home.binding.recyclerView.layout(0, 0, 720, 1280)
        val header = home.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Clicks each header tile in turn and collects the category it opens; for example,
        // featured opens -1001 and featured_4d opens -1002.
        val opened = listOf(cn.phonor.ctsfjdtbzjx.R.id.featured, cn.phonor.ctsfjdtbzjx.R.id.featured_4d,
            cn.phonor.ctsfjdtbzjx.R.id.featured_5d, cn.phonor.ctsfjdtbzjx.R.id.featured_loops).map {
            header.findViewById<View>(it).performClick()
            nextStarted().getIntExtra("list_category", 0)
        }
        assertEquals(listOf(-1001, -1002, 10, 11), opened)
    }

    @Test
    fun offlineListsFailSoftlyAndPopularFallsBack() {
        // Stops the server; the finally block starts it again so later tests still have it.
        Servers.down()
        try {
            val popular = categoryList(-1002).list()
            waitUntil { popular.loaded() }
            // Popular still fills from a fallback, with these ids in this order, while another
            // category ends in the empty state.
            assertEquals(listOf("1003", "1005", "1008", "1001", "1007", "1002"), popular.viewModel.wallpapers.map { it.id })
            val other = categoryList(102).list()
            waitUntil { other.viewModel.loading.value == false }
            assertEquals(true, other.viewModel.emptyState.value)
        } finally {
            Servers.up()
        }
    }
}
