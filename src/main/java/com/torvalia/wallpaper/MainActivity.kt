/*
 * Main screen. It builds wallpaper category tabs from a JSON list stored in preferences, or from a
 * built-in default. It wires the side drawer entries, and on every resume it refreshes the
 * favorites badge and diamond count, may show an app-open ad, and starts a billing connection.
 * Back presses open ExitActivity through resultLauncher, and this activity finishes only when that
 * returns RESULT_OK. dispatchTouchEvent turns off ViewPager swiping while a gesture moves more
 * vertically than horizontally, so mostly vertical drags do not change tabs.
 */
package com.torvalia.wallpaper

import ads.AppOpenLoader
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import ads.ShowCallback
import app.databinding.MainBinding
import app.events.ActionClickListener
import app.events.ActionClickListener2
import app.events.InitCompleteListener
import app.events.MainBillingListener
import app.events.MainMenuClickListener
import app.events.MainPageChangeListener
import app.events.MenuClickListener
import app.events.NavigationClickListener
import app.events.PaddedActivity
import app.wallpaper.support.EventTracker
import app.wallpaper.support.PrefsHelper
import app.wallpaper.support.RatingManager
import billing.BillingManager
import cn.phonor.ctsfjdtbzjx.R
import androidx.core.view.GravityCompat
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.internal.Primitives
import com.google.gson.internal.bind.JsonTreeReader
import com.torvalia.wallpaper.ui.db_list_wallpaper.favroties.FavoritesActivity
import com.torvalia.wallpaper.ui.db_list_wallpaper.history.HistoryActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayoutMediator
import com.torvalia.wallpaper.model.CategoryData
import kotlin.math.abs

class MainActivity : PaddedActivity() {
    /**
     * Touch-down coordinates recorded by dispatchTouchEvent and reset to 0 on ACTION_UP.
     */
    var touchStartX: Int = 0
    var touchStartY: Int = 0
    lateinit var binding: MainBinding
    /**
     * Filled once in onCreate. Its order gives both the pager pages and the tab titles.
     */
    val categories = ArrayList<CategoryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this, InitCompleteListener(0))
        System.currentTimeMillis()
        insetsEnabled = false

        val prefs = getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        // An absent or empty stored value falls back to the built-in list of nine categories,
        // whose order becomes the tab order with Feature first.
        var catJson = prefs.getString("category", "")
        if (catJson.isNullOrEmpty()) {
            catJson =
                """[{"cid":"4","cname":"Feature"},{"cid":"1","cname":"4D"},{"cid":"2","cname":"Anime"},{"cid":"6","cname":"Game"},{"cid":"7","cname":"Movie"},{"cid":"8","cname":"Nature"},{"cid":"5","cname":"Food"},{"cid":"3","cname":"Car"},{"cid":"9","cname":"Trend"}]"""
        }
        val mapper = Gson()
        // asJsonArray throws if the stored text is not a JSON array, which would fail onCreate.
        val array = JsonParser.parseString(catJson).asJsonArray
        val parsed = ArrayList<CategoryData?>()
        for (element in array) {
            var value: Any? = null
            if (element != null) {
                // A JSON null entry makes fromJson return null, which is then added to parsed as a
                // null item.
                value = mapper.fromJson<CategoryData>(JsonTreeReader(element), CategoryData::class.java)
            }
            // Primitive types are swapped for their boxed class before the cast.
            var type: Class<*> = CategoryData::class.java
            // Primitives.wrap returns a non-primitive class unchanged, so type stays CategoryData
            // and the cast only checks the parsed object.
            val wrapperType: Class<*>? = Primitives.wrap(CategoryData::class.java)
            if (wrapperType != null) {
                type = wrapperType
            }
            parsed.add(type.cast(value) as CategoryData?)
        }
        @Suppress("UNCHECKED_CAST")
        categories.addAll(parsed as List<CategoryData>)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Lets layout expressions observe LiveData for as long as this activity's lifecycle is
        // active.
        binding.lifecycleOwner = this
        binding.vipIcon.setOnClickListener(ActionClickListener(this, 0))
        val adapter = CategoryPagerAdapter(this.supportFragmentManager, this.lifecycle, this.categories)
        binding.viewPager.adapter = adapter
        // The mediator is attached after the adapter is set, since it reads the adapter's item
        // count. Titles index categories by position, so that count must not exceed
        // categories.size.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
        ) { tab, position -> tab.text = categories[position].cname }.attach()
        binding.viewPager.registerOnPageChangeCallback(MainPageChangeListener(this))
        binding.searchButton.setOnClickListener(NavigationClickListener(this, 0))
        binding.sidebarButton.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.favoriteLayout.setOnClickListener {
            startActivity(Intent(this, FavoritesActivity::class.java))
            // updateBadge reads a has_new_favorites_count key, from the wallpaper_setting
            // preferences, on each resume.
            PrefsHelper.getPrefs(this).edit().putInt("has_new_favorites_count", 0).apply()
            EventTracker.trackEvent("left_menu_favorite_click")
        }
        binding.historyLayout.setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
            EventTracker.trackEvent("left_menu_history_click")
        }
        binding.shareLayout.setOnClickListener(MainMenuClickListener(this, 0))
        binding.rateLayout.setOnClickListener {
            IntentUtil.openStorePage(this)
            EventTracker.trackEvent("left_menu_rate_click")
        }
        binding.feedbackLayout.setOnClickListener(MenuClickListener(this, 1))
        binding.policyLayout.setOnClickListener(ActionClickListener2(this, 0))
        // If the package lookup fails, versionName stays null and the template prints it as null,
        // giving name-vnull instead of name-v1.2.
        var versionName: String? = null
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(this.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.versionText.text = "${resources.getString(com.bytedance.R.string.app_name)}-v${versionName}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared BillingManager is created here if absent only so that destroy can be called
        // on it.
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        BillingManager.instance!!.destroy()
    }

    override fun onResume() {
        super.onResume()
        updateBadge()
        // The diamond count lives in its own preferences file and shows 20 until a value is
        // stored.
        binding.diamondNum.text = MvsApp.AppAccessor.getInstance()
            .getSharedPreferences("diamond_num_setting", Context.MODE_PRIVATE)
            .getInt("diamond_num", 20)
            .toString()

        val prefs = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        // The ad shows only when last_paused_activity_name names this class and more than 90000 ms
        // have passed since lastAdShownTime. If an ad closed at time t, a resume at t+60 s shows
        // none and one at t+95 s shows one.
        if (prefs.getString("last_paused_activity_name", "") == MainActivity::class.java.name
            && System.currentTimeMillis() - MvsApp.Companion.lastAdShownTime > 90000L
        ) {
            AppOpenLoader.getInstance().showAd(this, TimestampListener())
        }

        val needShowRating = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            .getBoolean("need_show_rating", false)
        // While need_show_rating is true, each resume adds one to the rating count.
        if (needShowRating) {
            RatingManager.setRatingCount(this, RatingManager.getRatingCount() + 1)
        }

        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        BillingManager.instance!!.billingClient.startConnection(MainBillingListener(this))
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes this activity directly; the resultLauncher
        // callback decides.
        resultLauncher.launch(Intent(this, ExitActivity::class.java))
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x.toInt()
                touchStartY = event.y.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                // A down at (100,100) and a move to (110,150) give 10 < 50, so paging turns off.
                // Equal distances leave it on, and once off it stays off for the rest of the
                // gesture.
                if (abs(x - touchStartX) < abs(y - touchStartY)) {
                    binding.viewPager.isUserInputEnabled = false
                }
            }

            // ACTION_CANCEL is not matched, so only an ACTION_UP turns paging back on.
            MotionEvent.ACTION_UP -> {
                touchStartX = 0
                touchStartY = 0
                binding.viewPager.isUserInputEnabled = true
            }
        }
        // The event is passed on in every case, including null, so children still receive every
        // touch.
        return super.dispatchTouchEvent(event)
    }

    fun updateBadge() {
        val prefs = MvsApp.AppAccessor.getInstance().getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        val count = prefs.getInt("has_new_favorites_count", 0)
        if (count > 0) {
            binding.favoritesNewText.visibility = View.VISIBLE
        } else {
            binding.favoritesNewText.visibility = View.GONE
        }
    }

    /**
     * Only onClosed records the time, so a failed ad does not push back the 90 s window checked in
     * onResume.
     */
    class TimestampListener : ShowCallback {
        override fun onFailed() {}

        override fun onClosed() {
            MvsApp.Companion.lastAdShownTime = System.currentTimeMillis()
        }

        override fun onShown() {}
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }
}
