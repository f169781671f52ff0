package com.torvalia.wallpaper.ui.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import c6.LoopsClickListener
import cn.phonor.ctsfjdtbzjx.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.torvalia.wallpaper.MvsApp
import app.events.HomeClickListener
import app.events.NavigationClickListener
import ads.NativeAdLoader
import m9.HomeAdCallback
import app.wallpaper.support.PrefsHelper
import v5.FeaturedClickListener
import y8.AdManager

class HomeHeaderView(context: Context) : LinearLayout(context) {

  @BindView
  lateinit var featured: FrameLayout

  @BindView
  lateinit var featured4D: FrameLayout

  @BindView
  lateinit var featured5D: FrameLayout

  @BindView
  lateinit var featuredLoops: FrameLayout

  @BindView
  lateinit var recentImg1: ImageView

  @BindView
  lateinit var recentImg2: ImageView

  @BindView
  lateinit var popularImg1: ImageView

  @BindView
  lateinit var popularImg2: ImageView

  @BindView
  lateinit var _5dImg1: ImageView

  @BindView
  lateinit var _5dImg2: ImageView

  @BindView
  lateinit var loopImg1: ImageView

  @BindView
  lateinit var loopImg2: ImageView

  @BindView
  lateinit var bannerLayout: LinearLayout

  @BindView
  lateinit var adTip: TextView

  init {
    val view = View.inflate(context, R.layout.layout_home_header, this)
    ButterKnife.a(this, view)

    featured.setOnClickListener(HomeClickListener(this, 2))
    featured4D.setOnClickListener(NavigationClickListener(this, 3))
    featured5D.setOnClickListener(FeaturedClickListener(this, 3))
    featuredLoops.setOnClickListener(LoopsClickListener(this, 4))

    val defaultPageType: Int = MvsApp.defaultPageType

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.Companion.getInstance()).getStringSet("home_recent_pic_urls", null),
      recentImg1, recentImg2,
      R.mipmap.default_most_update_1, R.mipmap.default_most_update_2
    )

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.Companion.getInstance()).getStringSet("home_popular_pic_urls", null),
      popularImg1, popularImg2,
      R.mipmap.default_most_popular_1, R.mipmap.default_most_popular_2
    )

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.Companion.getInstance()).getStringSet("home_5d_pic_urls", null),
      _5dImg1, _5dImg2,
      R.drawable.ic_img_ph, R.drawable.ic_img_ph
    )

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.Companion.getInstance()).getStringSet("home_loops_pic_urls", null),
      loopImg1, loopImg2,
      R.drawable.ic_img_ph,
      R.drawable.ic_img_ph
    )

    val sharedPreferences = MvsApp.Companion.getInstance()
      .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
    val isPurchase: Boolean = sharedPreferences.getBoolean("vip_weekly", false)
    if (!isPurchase) {
      if (AdManager.nativeAdLoader == null) {
        AdManager.nativeAdLoader = AdManager()
      }
      val adLoader: NativeAdLoader = AdManager.nativeAdLoader!!
      adLoader.showNativeAd(context, HomeAdCallback(this))
    } else {
      bannerLayout.visibility = GONE
    }
  }

  /**
   * Loads thumbnails into two image views with fallback placeholders
   */
  fun loadThumbnails(
    picUrls: Set<String>?,
    imageView1: ImageView,
    imageView2: ImageView,
    defaultResId1: Int,
    defaultResId2: Int
  ) {
    val priority = Priority.IMMEDIATE

    if (picUrls == null || picUrls.isEmpty()) return

    val picList = picUrls.toList()
    val pic1 = picList.getOrNull(0)
    val pic2 = if (picList.size > 1) picList[1] else null

    if (pic1 != null) {
      Glide.with(this)
        .load(pic1)
        .i(defaultResId1)
        .e(defaultResId1)
        .priority(priority)
        .d(n0.l_2.d)
        .n()
        .into(imageView1)
    }

    if (pic2 != null) {
      Glide.with(this)
        .load(pic2)
        .i(defaultResId2)
        .e(defaultResId2)
        .priority(priority)
        .d(n0.l_2.d)
        .n()
        .into(imageView2)
    }
  }
}
