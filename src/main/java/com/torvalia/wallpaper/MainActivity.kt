package com.torvalia.wallpaper

import adholders.MixedAdHolder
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
import app.wallpaper.support.RatingHelper
import billing.BillingManager
import callbacks.ResultCallback
import cn.phonor.ctsfjdtbzjx.R
import com.applovin.exoplayer2.a.f0_2
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayoutMediator
import com.torvalia.wallpaper.model.CategoryData
import handlers.IndexedClickListener
import json.JsonMapper
import json.JsonTextParser
import jsonbind.JsonElementReader
import jsoninternal.ClassMappings
import listeners.BackClickListener
import listeners.RewardCloseClickListener
import listeners.SimpleClickListener
import kotlin.math.abs

class MainActivity : PaddedActivity() {
    var touchStartX: Int = 0
    var touchStartY: Int = 0
    lateinit var binding: MainBinding
    val categories = ArrayList<CategoryData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobileAds.initialize(this, InitCompleteListener(0))
        System.currentTimeMillis()
        insetsEnabled = false

        val prefs = getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        var catJson = prefs.getString("category", "")
        if (catJson.isNullOrEmpty()) {
            catJson =
                """[{"cid":"4","cname":"Feature"},{"cid":"1","cname":"4D"},{"cid":"2","cname":"Anime"},{"cid":"6","cname":"Game"},{"cid":"7","cname":"Movie"},{"cid":"8","cname":"Nature"},{"cid":"5","cname":"Food"},{"cid":"3","cname":"Car"},{"cid":"9","cname":"Trend"}]"""
        }
        val mapper = JsonMapper()
        val array = JsonTextParser.parse(catJson).asArray()
        val parsed = ArrayList<CategoryData?>()
        for (element in array) {
            var value: Any? = null
            if (element != null) {
                value = mapper.fromReader(JsonElementReader(element), CategoryData::class.java)
            }
            // Primitive types are swapped for their boxed class before the cast.
            var type: Class<*> = CategoryData::class.java
            val wrapperType = ClassMappings.wrapperTypes[CategoryData::class.java]
            if (wrapperType != null) {
                type = wrapperType
            }
            parsed.add(type.cast(value) as CategoryData?)
        }
        @Suppress("UNCHECKED_CAST")
        categories.addAll(parsed as List<CategoryData>)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.r.setOnClickListener(ActionClickListener(this, 0))
        val adapter = CategoryPagerAdapter(this.supportFragmentManager, this.lifecycle, this.categories)
        binding.q.adapter = adapter
        TabLayoutMediator(
            binding.o,
            binding.q,
            f0_2(this, 9)
        ).a()
        binding.q.registerOnPageChangeCallback(MainPageChangeListener(this))
        binding.l.setOnClickListener(NavigationClickListener(this, 0))
        binding.n.setOnClickListener(IndexedClickListener(this, 1))
        binding.f.setOnClickListener(SimpleClickListener(this, 1))
        binding.i.setOnClickListener(RewardCloseClickListener(this, 1))
        binding.m.setOnClickListener(MainMenuClickListener(this, 0))
        binding.k.setOnClickListener(BackClickListener(this, 2))
        binding.h.setOnClickListener(MenuClickListener(this, 1))
        binding.j.setOnClickListener(ActionClickListener2(this, 0))
        var versionName: String? = null
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(this.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        binding.p.text = "${resources.getString(com.bytedance.R.string.app_name)}-v${versionName}"

        val leftMenuEvents = EventTracker.leftMenuEvents
    }

    override fun onDestroy() {
        super.onDestroy()
        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        BillingManager.instance!!.destroy()
    }

    override fun onResume() {
        super.onResume()
        updateBadge()
        binding.d.text = MvsApp
            .appAccessor
            .getSharedPreferences("diamond_num_setting", Context.MODE_PRIVATE)
            .getInt("diamond_num", 20)
            .toString()

        val prefs = MvsApp.appAccessor.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        if (prefs.getString("last_paused_activity_name", "") == MainActivity::class.java.name
            && System.currentTimeMillis() - MvsApp.Companion.lastAdShownTime > 90000L
        ) {
            if (MixedAdHolder.instance == null) {
                MixedAdHolder.instance = MixedAdHolder()
            }
            MixedAdHolder.instance!!.showAd(this, TimestampListener())
        }

        val needShowRating = MvsApp.appAccessor.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            .getBoolean("need_show_rating", false)
        if (needShowRating) {
            RatingHelper.updateCount(this, RatingHelper.getCount() + 1)
        }

        if (BillingManager.instance == null) {
            BillingManager.instance = BillingManager()
        }
        BillingManager.instance!!.billingClient.checkStatus(MainBillingListener(this))
    }

    override fun onBackPressed() {}

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            0 -> {
                touchStartX = event.x.toInt()
                touchStartY = event.y.toInt()
            }

            2 -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                if (abs(x - touchStartX) < abs(y - touchStartY)) {
                    binding.q.isUserInputEnabled = false
                }
            }

            1 -> {
                touchStartX = 0
                touchStartY = 0
                binding.q.isUserInputEnabled = true
            }
        }
        return super.dispatchTouchEvent(event)
    }

    fun updateBadge() {
        val prefs = MvsApp.appAccessor.getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        val count = prefs.getInt("has_new_favorites_count", 0)
        if (count > 0) {
            binding.g.visibility = View.VISIBLE
        } else {
            binding.g.visibility = View.GONE
        }
    }

    class TimestampListener : ShowCallback {
        override fun onFailed() {}

        override fun onClosed() {
            MvsApp.Companion.lastAdShownTime = System.currentTimeMillis()
        }

        override fun onShown() {}
    }

    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallback(this, 5)
    )
}
