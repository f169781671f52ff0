/*
 * Shows a native ad inside a FrameLayout, filled from a randomly picked item in the app
 * singleton's default ad list, or from a built-in item when that list is empty or absent.
 * Construction first inflates the binding, then calls bindAd, and only then reads placementId from
 * the XML attributes. bindAd loads the main image and icon with Glide: bundled mipmaps when the
 * item is flagged default, otherwise URIs taken from the item. It then sets the text and attaches
 * click listeners that receive this view and the chosen item. openUrl passes placementId along to
 * the custom-tab launcher.
 */
package com.torvalia.wallpaper.default_ad

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.phonor.ctsfjdtbzjx.R
import com.bumptech.glide.Glide
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.DefaultAdItem
import app.databinding.DefaultNativeAdBinding
import com.bumptech.glide.request.RequestOptions
import nativead.AdActionClickListener
import nativead.AdCloseClickListener
import nativead.AdImageClickListener
import kotlin.random.Random
import app.wallpaper.support.CustomTabLauncher
import util.Logger2

class DefaultNativeAdView (
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    companion object {
        const val ZERO_VALUE: Int = 0
    }

    /**
     * Set in init from the placementId styleable attribute, so the initial empty string is
     * replaced, and it becomes null if the attribute is missing.
     */
    var placementId: String? = ""

    lateinit var binding: DefaultNativeAdBinding

    init {
        // Attached to this view (attachToRoot true) before bindAd runs, because bindAd writes into
        // the binding's views.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_default_native_ad, this, true
        )

        // Runs before the attributes are read, so placementId is still the empty string while the
        // ad is bound.
        bindAd()

        val attrsArray = context
            .obtainStyledAttributes(attrs, R.styleable.DefaultNativeAdView)

        placementId = attrsArray.getString(R.styleable.DefaultNativeAdView_placementId)

        // The TypedArray is recycled only after placementId is copied out, and must not be used
        // again.
        attrsArray.recycle()

    }

    fun openUrl(url: String?) {
        val context = context
        // A null or empty URL is ignored and nothing is launched.
        if (url!=null && url.isNotEmpty()) {
            CustomTabLauncher.launchCustomTab(context, url, placementId)
        }
    }

    fun bindAd() {

        val ads = MvsApp.AppAccessor.getInstance().defaultAd
        // Falls back to 0 when the singleton's defaultAd or its items are null, and also when the
        // list is empty.
        val size = ads?.items?.size ?: ZERO_VALUE
        // Used when no items are available; its last argument sets default to true, so the bundled
        // images are loaded for it.
        var item = DefaultAdItem("https://play.google.com/store/apps/details?id=com.example.translate&referrer=utm_source%3Dlive_wallpaper%26utm_medium%3Dnative","1 Translate & Chat Translator","2131755010","2131755011","1 Translate & Chat Translator",null,true)

        if (size != ZERO_VALUE) {
            // nextInt(size) returns 0..size-1; with 3 items, pos is 0, 1 or 2.
            val pos = Random(System.nanoTime()).nextInt(size)
            Logger2.e("-- random pos is $pos")
            // The singleton is read again here; if defaultAd or items is now null, the fallback
            // item is kept.
            item = MvsApp.AppAccessor.getInstance().defaultAd?.items?.get(pos) ?: item
        }

        // Both loads center-crop and bypass Glide's memory cache.
        val options = RequestOptions().centerCrop().skipMemoryCache(true)
        // When default is true, bundled mipmaps are used; otherwise item.image and item.icon are
        // parsed as URIs.
        if (item.default){
            run {
                Glide.with(context)
                    .load(R.mipmap.default_ad_main)
                    .apply(options)
                    .into(binding.mainImage)
            }
            run {
                Glide.with(context)
                    .load(R.mipmap.default_ad_icon)
                    .apply(options)
                    .into(binding.iconImage)
            }
        }
        else {
            run {
                val manager = Glide.with(context)
                val uri = Uri.parse(item.image)
                manager
                    .load(uri)
                    .apply(options)
                    .into(binding.mainImage)
            }
            run {
                val manager = Glide.with(context)
                val uri = Uri.parse(item.icon)
                manager
                    .load(uri)
                    .apply(options)
                    .into(binding.iconImage)
            }
        }

        // Set headline text
        binding.titleText.text = item.title

        // Set body text
        (item.description).also {
            // Assigns the description unchanged; the also block adds no other step.
            binding.descriptionText.text = it
        }

        // Set CTA click listener
        binding.actionButton.setOnClickListener(
            AdActionClickListener(this, item)
        )


        // Set Remove Listener
        binding.closeButton.setOnClickListener(
            AdCloseClickListener(this,item)
        )

        // Set image click listener
        binding.mainImage.setOnClickListener(
            AdImageClickListener(this,item)
        )

    }

}
