package com.torvalia.wallpaper.default_ad

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import cn.phonor.wallpaper.R
import com.bumptech.glide.b_2
import com.bumptech.glide.l_2
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.DefaultAdItem
import app.databinding.DefaultNativeAdBinding
import imageoptions.ImageOptions
import imagetransform.CenterCropTransform
import imagetransform.DownsampleMode
import nativead.AdActionClickListener
import nativead.AdCloseClickListener
import nativead.AdImageClickListener
import random.RandomSource
import app.wallpaper.support.CustomTabLauncher
import util.Logger

class DefaultNativeAdView (
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {
    companion object {
        const val ZERO_VALUE: Int = 0
    }

    var trackingParam: String? = ""

    lateinit var binding: DefaultNativeAdBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_default_native_ad, this, true
        )

        bindAd()

        val attrsArray = context
            .obtainStyledAttributes(attrs, R.styleable.DefaultNativeAdView)

        trackingParam = attrsArray.getString(0)

        attrsArray.recycle()

    }

    fun openUrl(url: String?) {
        val context = context
        if (url!=null && url.isNotEmpty()) {
            CustomTabLauncher.launchCustomTab(context, url, trackingParam)
        }
    }

    fun bindAd() {

        val ads = MvsApp.getInstance().defaultAd
        val size = ads?.items?.size ?: ZERO_VALUE
        var item = DefaultAdItem("https://play.google.com/store/apps/details?id=com.example.translate&referrer=utm_source%3Dlive_wallpaper%26utm_medium%3Dnative","1 Translate & Chat Translator","2131755010","2131755011","1 Translate & Chat Translator",null,true)

        if (size != ZERO_VALUE) {
            val pos = RandomSource.create(System.nanoTime()).nextInt(size)
            Logger.e("-- random pos is $pos")
            item = MvsApp.getInstance().defaultAd?.items?.get(pos) ?: item
        }

        val options = (ImageOptions().transform(DownsampleMode.CENTER, CenterCropTransform()) as ImageOptions).skipMemoryCache() as ImageOptions
        if (item.default){
            run {
                b_2.e(context)
                    .k(R.mipmap.default_ad_main)
                    .t(options)
                    .w(binding.mainImage)
            }
            run {
                b_2.e(context)
                    .k(R.mipmap.default_ad_icon)
                    .t(options)
                    .w(binding.iconImage)
            }
        }
        else {
            run {
                val manager = b_2.e(context)
                val uri = Uri.parse(item.image)
                l_2<Drawable>(manager.c, manager, Drawable::class.java, manager.d)
                    .y(uri)
                    .t(options)
                    .w(binding.mainImage)
            }
            run {
                val manager = b_2.e(context)
                val uri = Uri.parse(item.icon)
                l_2<Drawable>(manager.c, manager, Drawable::class.java, manager.d)
                    .y(uri)
                    .t(options)
                    .w(binding.iconImage)
            }
        }

        // Set headline text
        binding.titleText.text = item.title

        // Set body text
        (item.description).also {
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
