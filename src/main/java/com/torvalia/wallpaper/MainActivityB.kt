/*
 * Hosts the tabbed wallpaper home screen. onCreate reads the category list from preferences, or a
 * built-in default, feeds it to CategoryPagerAdapter and links the pager to the tab bar. It then
 * wires the side drawer and header buttons and starts loading the ad managers. onResume refreshes
 * the favorites badge, diamond count and rating counter and reconnects billing, which onDestroy
 * tears down. dispatchTouchEvent watches raw touches so the pager does not take vertical drags.
 */
package com.torvalia.wallpaper

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.databinding.MainVipBinding
import app.events.ActionClickListener
import app.events.ActionClickListener2
import app.events.HomeClickListener
import app.events.InitCompleteListener
import app.events.MainBBillingListener
import app.events.MainBPageChangeListener
import app.events.MainMenuClickListener
import app.events.MenuClickListener
import app.events.NavigationClickListener
import app.events.PaddedActivity
import app.events.SupportClickListener
import app.wallpaper.support.AdConfigManager
import app.wallpaper.support.RatingManager
import billing.BillingManager
import util.Logger2
import com.google.gson.Gson
import com.google.gson.JsonParser
import ads.AdManager
import ads.BannerAdManager
import ads.FullScreenAdManager
import ads.InterstitialAdManager
import ads.RewardAdLoader
import ads.RewardAdManager
import androidx.core.view.GravityCompat
import app.wallpaper.support.EventTracker
import android.content.Intent
import com.torvalia.wallpaper.ui.db_list_wallpaper.history.HistoryActivity
import com.torvalia.wallpaper.ui.search.SearchResultActivity
import cn.phonor.ctsfjdtbzjx.R
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayoutMediator
import com.torvalia.wallpaper.model.CategoryData
import kotlin.math.abs

class MainActivityB : PaddedActivity() {
    companion object {
        var pageIndex: Int = 0
    }

    /**
     * Touch-down coordinates in pixels, truncated to Int. They are kept between events so
     * ACTION_MOVE can measure the drag from its start, and ACTION_UP resets both to 0.
     */
    var touchDownX = 0
    var touchDownY = 0
    lateinit var binding: MainVipBinding
    /**
     * The pager adapter reads this same list object, so onCreate must fill it before the adapter
     * is created.
     */
    val categories = ArrayList<CategoryData>()
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK && result.data != null) {

        }
    }

    /**
     * Shows the favorites marker only when the stored count is above 0; a missing key reads as 0
     * and hides it. It runs from onResume, so the badge is rechecked each time the activity
     * returns.
     */
    fun updateFavoriteBadge() {
        val countNew = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
            .getInt("has_new_favorites_count", 0)
        if (countNew > 0) {
            binding.favoritesNewText.visibility = View.VISIBLE
        } else {
            binding.favoritesNewText.visibility = View.GONE
        }
    }

    // Disables pager swiping while the gesture moves mostly vertically.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = ev.x.toInt()
                    touchDownY = ev.y.toInt()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Example: touch down at (100, 200) and move to (110, 240) gives dx 10 and dy
                    // 40. The drag counts as vertical, so pager swiping is turned off. It stays
                    // off for the rest of the gesture even if later moves turn horizontal, until
                    // ACTION_UP.
                    val dx = ev.x.toInt() - touchDownX
                    val dy = ev.y.toInt() - touchDownY
                    if (abs(dx) < abs(dy)) {
                        binding.viewPager.isUserInputEnabled = false
                    }
                }

                MotionEvent.ACTION_UP -> {
                    touchDownX = 0
                    touchDownY = 0
                    binding.viewPager.isUserInputEnabled = true
                }
            }
        }
        // The event is always passed on, so child views still receive every touch; this method
        // only toggles the pager.
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this, InitCompleteListener(1))
        System.currentTimeMillis()
        insetsEnabled = false

        val sp = getSharedPreferences("wallpaper_setting", MODE_PRIVATE)

        val categoryString = sp.getString("category_b", "")
        // With no stored list, a default of five categories is used. Their cids, 100 to 104, match
        // the special cases in CategoryPagerAdapter.
        val categoryStringTmp = if (categoryString.isNullOrEmpty()) {
            "[{\"cid\":\"100\",\"cname\":\"Category\"},{\"cid\":\"101\",\"cname\":\"Popular\"},{\"cid\":\"102\",\"cname\":\"4D\"},{\"cid\":\"103\",\"cname\":\"5D\"},{\"cid\":\"104\",\"cname\":\"Favorite\"}]"
        } else {
            categoryString
        }

        val gson = Gson()
        // The string must parse as a JSON array. Malformed text or any other JSON type makes this
        // line throw, and onCreate fails.
        val jsonArray = JsonParser.parseString(categoryStringTmp).asJsonArray
        val category = ArrayList<CategoryData>()
        for (element in jsonArray) {
            category.add(gson.fromJson(element, CategoryData::class.java))
        }

        categories.addAll(category)

        // binding is lateinit, so nothing may touch it before this line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_b)
        binding.lifecycleOwner = this

        // A stored weekly VIP flag hides the VIP banner; without the key the banner stays visible.
        if (MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
                .getBoolean("vip_weekly", false)
        ) {
            binding.vipLayout.visibility = View.GONE
        }

        binding.getVip.setOnClickListener(HomeClickListener(this, 0))
        binding.vipIcon.setOnClickListener(NavigationClickListener(this, 1))

        val wallpaperPagerAdapter = CategoryPagerAdapter(
            supportFragmentManager, lifecycle, categories
        )

        binding.viewPager.apply {
            adapter = wallpaperPagerAdapter
            // Opens on the second page, which with the default list is the cid 101 tab.
            setCurrentItem(1)
            // The mediator is attached after the adapter is set because attach needs an adapter.
            // Each tab title is the cname at the same index as its page.
            TabLayoutMediator(
                binding.tabLayout, binding.viewPager
            ) { tab, position -> tab.text = categories[position].cname }.attach()
            binding.viewPager.registerOnPageChangeCallback(MainBPageChangeListener(this@MainActivityB))
        }

        binding.sidebarButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.historyLayout.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
            EventTracker.trackEvent("left_menu_history_click")
        }
        binding.favoriteLayout.setOnClickListener(MainMenuClickListener(this, 1))
        binding.searchButton.setOnClickListener {
            startActivity(Intent(this, SearchResultActivity::class.java))
            EventTracker.trackEvent("home_search_clcik")
        }

        binding.shareLayout.setOnClickListener(MenuClickListener(this, 2))
        binding.rateLayout.setOnClickListener(ActionClickListener2(this, 1))
        binding.feedbackLayout.setOnClickListener(SupportClickListener(this, 0))
        binding.policyLayout.setOnClickListener(ActionClickListener(this, 1))

        binding.versionText.text = "${resources.getString(R.string.app_name)}-v" + try {
            val pInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            pInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        AdManager.getInstance().loadAll(this)
        FullScreenAdManager.getInstance().loadAll(this)
        RewardAdManager.getInstance().loadAll(this)
        RewardAdLoader.getInstance().loadAll(this)
        InterstitialAdManager.getInstance().loadAll(this)
        BannerAdManager.getInstance().loadAll(this)
        AdConfigManager.instance.fetchRemoteConfig { result ->
            Logger2.e("-- get remote list ${AdConfigManager.instance.remoteConfig.getString("listshow3")}, result: $result")
            AdConfigManager.instance.getDefaultAd()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips this when onResume never created an instance.
        BillingManager.instance?.destroy()
    }

    override fun onResume() {
        super.onResume()
        updateFavoriteBadge()
        // The diamond balance lives in its own preferences file and reads as 20 when it has never
        // been stored.
        binding.diamondNum.text =
            MvsApp.AppAccessor.getInstance().getSharedPreferences("diamond_num_setting", MODE_PRIVATE)
                .getInt("diamond_num", 20).toString()

        val sp = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", MODE_PRIVATE)
        val showRate = sp.getBoolean("need_show_rating", false)
        // While the rating flag is set, every resume raises the rating count by one.
        if (showRate) {
            RatingManager.setRatingCount(this, RatingManager.getRatingCount() + 1)
        }

        // The billing manager is created on first need. A connection is started on every resume,
        // with MainBBillingListener receiving the result.
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        BillingManager.instance!!.billingClient.startConnection(MainBBillingListener(this))
    }
}
