/*
 * Feeds a RecyclerView from a caller-owned mutable list of WallpaperItemData and draws each item
 * as one of four row kinds: ad, footer, home header or wallpaper thumbnail. getItemViewType picks
 * the kind from the item's flags, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the holder back to that kind. All three must agree on the numbers 0 to 3.
 * Ad rows request a new native ad only after a refresh interval, counted per holder. Wallpaper
 * rows load thumbnails with Glide and show a view count.
 */
package com.torvalia.wallpaper.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.WallpaperItemClickListener
import ads.AdManager
import butterknife.BindView
import butterknife.ButterKnife
import cn.phonor.ctsfjdtbzjx.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.default_ad.DefaultNativeAdView
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.ui.home.HomeHeaderView
import util.Logger2
import app.wallpaper.support.AdConfigManager
import kotlin.random.Random

class WallpaperAdapter(
    val items: MutableList<WallpaperItemData>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var favoriteClickListener: ((Int) -> Unit)? = null
    var itemClickListener: ((Int) -> Unit)? = null

    // View types: 0 wallpaper, 1 ad, 2 footer, 3 home header
    override fun getItemViewType(position: Int): Int {
        // A position past the end falls back to the wallpaper type instead of throwing.
        if (position >= items.size) {
            return 0
        }
        // The order of checks matters: an item flagged as both ad and footer becomes an ad row,
        // and any hasAd value other than true counts as no ad.
        return if (items[position].hasAd == true) {
            1
        } else if (items[position].isFooter) {
            2
        } else if (items[position].isHomeHeader) {
            3
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= items.size) {
            return
        }
        // If the holder kind no longer matches the item's flags, the cast throws, and the error is
        // printed and swallowed, leaving the row unchanged.
        try {
            if (items[position].hasAd == true) {
                (holder as AdHolder).bindData(items[position])
            } else if (!items[position].isFooter && !items[position].isHomeHeader) {
                (holder as WallpaperHolder).bindData(items[position])
                // The listener captures this bind's position, so it stays correct only while rows
                // are rebound after the list changes.
                holder.itemView.setOnClickListener(WallpaperItemClickListener(this, position))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_list_ad, parent, false)
                AdHolder(itemView)
            }

            2 -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_no_more_footer, parent, false)
                EmptyFooterHolder(itemView)
            }

            3 -> {
                // The header is built in code rather than inflated, so it gets no layout params
                // from the parent.
                val itemView = HomeHeaderView(parent.context)
                HomeHeaderHolder(itemView)
            }

            else -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_wallpaper, parent, false)
                WallpaperHolder(itemView)
            }
        }
    }


    class AdHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.ad_layout)
        lateinit var adLayout: LinearLayout

        @BindView(R.id.default_ad)
        lateinit var defaultAd: DefaultNativeAdView

        @BindView(R.id.ad_tip)
        lateinit var adTip: TextView

        /**
         * This starts at 0, so the first bind of each holder always passes the interval check and
         * requests an ad.
         */
        private var lastRefreshTime = 0L

        init {
            ButterKnife.bind(this, view)
        }

        fun bindData(data: WallpaperItemData) {
            Logger2.e("-- last time $lastRefreshTime")

            defaultAd.bindAd()

            Random(System.currentTimeMillis()).nextInt()

            val rt = System.currentTimeMillis() - lastRefreshTime
            val rtConfig = AdConfigManager.instance.remoteConfig.getLong("list_native_refresh_time")
            // The remote value is in milliseconds, and zero or less falls back to 30000. With the
            // default, a rebind 20 s after the last load keeps the current ad, while one 31 s
            // after requests a new ad.
            val rtThreshold = if (rtConfig <= 0) 30 * 1000L else rtConfig
            if (rt > rtThreshold) {
                if (AdManager.instance == null) {
                    AdManager.instance = AdManager()
                }
                // The callback gets the ad view or null. On null nothing changes and
                // lastRefreshTime stays put, so the next bind tries again.
                AdManager.instance!!.showNativeAd(itemView.context) {
                    it?.let {
                        try {
                            // The ad view must leave any old parent before addView. If it has no
                            // parent, the cast throws and is caught, but adLayout has already been
                            // cleared.
                            adLayout.removeAllViews()
                            (it.parent as ViewGroup).removeAllViews()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The height is 340 dp converted to pixels with rounding, for example
                        // density 3.0 gives 1020.5, which becomes 1020.
                        adLayout.addView(
                            it,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            (MvsApp.AppAccessor.getInstance().resources.displayMetrics.density * 340 + 0.5f).toInt()
                        )
                        adTip.visibility = View.VISIBLE
                        // The timestamp moves only when an ad view actually arrives.
                        lastRefreshTime = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    class WallpaperHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.views)
        lateinit var views: TextView

        @BindView(R.id.img)
        lateinit var img: ImageView

        @BindView(R.id.bottom)
        lateinit var bottom: FrameLayout

        init {
            ButterKnife.bind(this, view)
            // The bottom frame is hidden once, when the holder is created, and is not looked at
            // again on later binds.
            if (!MvsApp.AppAccessor.getInstance().usePagerB) {
                bottom.visibility = View.GONE
            }
        }

        fun bindData(data: WallpaperItemData) {
            val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_img_ph)
                .error(R.drawable.ic_img_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)

            Glide.with(itemView.context)
                .load(data.thumbnail)
                .apply(options)
                .into(img)

            // A negative count hides the label.
            if (data.views < 0) {
                views.visibility = View.GONE
            } else {
                views.visibility = View.VISIBLE
                var viewStr = data.views.toString()
                // Counts above 9999 are shown in thousands with integer division, so 12345 shows
                // as "12k" and 9999 stays "9999".
                viewStr = if(data.views > 9999) {
                    "${data.views/1000}k"
                } else {
                    data.views.toString()
                }
                views.text = viewStr
            }
        }
    }

  class HomeHeaderHolder(view: HomeHeaderView) : RecyclerView.ViewHolder(view) {

    init {
      // Binding here only fills fields annotated with BindView, and this holder declares none.
      ButterKnife.bind(this, view)
    }
  }


    class EmptyFooterHolder(view: View) :
        RecyclerView.ViewHolder(view)

}
