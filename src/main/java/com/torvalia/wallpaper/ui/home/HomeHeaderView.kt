/*
 * Builds the home screen header: four feature tiles with click listeners and pairs of thumbnails
 * loaded from URL sets cached in preferences. It also shows a native ad banner, or hides the
 * banner when the weekly purchase flag is set. Everything runs once in the constructor, so later
 * changes to the cached URLs show only in a newly built header.
 */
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
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvalia.wallpaper.MvsApp
import app.events.HomeClickListener
import app.events.NavigationClickListener
import ads.NativeAdLoader
import app.events.ContainerViewBinder
import app.wallpaper.support.PrefsHelper
import v5.FeaturedClickListener
import ads.AdManager

class HomeHeaderView(context: Context) : LinearLayout(context) {
  @BindView(R.id.featured)
  lateinit var featured: FrameLayout

  @BindView(R.id.featured_4d)
  lateinit var featured4D: FrameLayout

  @BindView(R.id.featured_5d)
  lateinit var featured5D: FrameLayout

  @BindView(R.id.featured_loops)
  lateinit var featuredLoops: FrameLayout

  @BindView(R.id.recent_img1)
  lateinit var recentImg1: ImageView

  @BindView(R.id.recent_img2)
  lateinit var recentImg2: ImageView

  @BindView(R.id.popular_img1)
  lateinit var popularImg1: ImageView

  @BindView(R.id.popular_img2)
  lateinit var popularImg2: ImageView

  @BindView(R.id._5d_img1)
  lateinit var _5dImg1: ImageView

  @BindView(R.id._5d_img2)
  lateinit var _5dImg2: ImageView

  @BindView(R.id.loops_img1)
  lateinit var loopImg1: ImageView

  @BindView(R.id.loops_img2)
  lateinit var loopImg2: ImageView

  @BindView(R.id.ad_banner)
  lateinit var bannerLayout: LinearLayout

  @BindView(R.id.ad_tip)
  lateinit var adTip: TextView

  init {
    // Passing this as root attaches the inflated children to this view. Binding must come next,
    // because every lateinit field stays unset until bind runs and any earlier access would throw.
    val view = View.inflate(context, R.layout.layout_home_header, this)
    ButterKnife.bind(this, view)

    featured.setOnClickListener(HomeClickListener(this, 2))
    featured4D.setOnClickListener(NavigationClickListener(this, 3))
    featured5D.setOnClickListener(FeaturedClickListener(this, 3))
    featuredLoops.setOnClickListener(LoopsClickListener(this, 4))

    // A missing key returns null, which leaves both views as the layout draws them.
    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getStringSet("home_recent_pic_urls", null),
      recentImg1, recentImg2,
      R.mipmap.default_most_update_1, R.mipmap.default_most_update_2
    )

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getStringSet("home_popular_pic_urls", null),
      popularImg1, popularImg2,
      R.mipmap.default_most_popular_1, R.mipmap.default_most_popular_2
    )

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getStringSet("home_5d_pic_urls", null),
      _5dImg1, _5dImg2,
      R.drawable.ic_img_ph, R.drawable.ic_img_ph
    )

    loadThumbnails(
      PrefsHelper.getPrefs(MvsApp.AppAccessor.getInstance()).getStringSet("home_loops_pic_urls", null),
      loopImg1, loopImg2,
      R.drawable.ic_img_ph,
      R.drawable.ic_img_ph
    )

    val sharedPreferences = MvsApp.AppAccessor.getInstance()
      .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
    // With no stored flag the default is false, so the ad path is taken.
    val isPurchase: Boolean = sharedPreferences.getBoolean("vip_weekly", false)
    if (!isPurchase) {
      val adLoader: NativeAdLoader = AdManager.getInstance()
      adLoader.showNativeAd(context, ContainerViewBinder(bannerLayout, adTip))
    } else {
      // Hiding the container removes its space from the header layout.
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

    // This early return happens before any Glide call, so with a null or empty set the placeholder
    // ids are never applied.
    if (picUrls == null || picUrls.isEmpty()) return

    // Only the first two URLs in the set's iteration order are used, and any extra ones are
    // ignored.
    val picList = picUrls.toList()
    val pic1 = picList.getOrNull(0)
    // For a set with one URL, pic2 is null and the second view is left untouched.
    val pic2 = if (picList.size > 1) picList[1] else null

    if (pic1 != null) {
      // The same resource serves as placeholder and error image. The RESOURCE strategy caches the
      // decoded, center-cropped result instead of the source data.
      Glide.with(this)
        .load(pic1)
        .placeholder(defaultResId1)
        .error(defaultResId1)
        .priority(priority)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .centerCrop()
        .into(imageView1)
    }

    if (pic2 != null) {
      Glide.with(this)
        .load(pic2)
        .placeholder(defaultResId2)
        .error(defaultResId2)
        .priority(priority)
        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
        .centerCrop()
        .into(imageView2)
    }
  }
}
