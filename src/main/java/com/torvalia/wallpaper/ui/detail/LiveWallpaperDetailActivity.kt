package com.torvalia.wallpaper.ui.detail

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider

import cn.phonor.ctsfjdtbzjx.R

import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.EffectConfig
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.wallpaper_base.MyWallpaperService1
import com.torvalia.wallpaper.wallpaper_base.MyWallpaperService2

import java.io.File

import kotlinx.coroutines.launch

import wallpaper.detail.BaseWallpaperDetailActivity
import detail.BaseWallpaperDetailViewModel
import detail.ColorsChangedListener
import wallpaper.detail.InitDataLambda
import wallpaper.detail.LiveDialogResultLambda
import detail.ResultObserver

import databinding.ActivityLiveWallpaperDetailBinding
import app.events.ActionClickListener2
import app.events.MainMenuClickListener
import app.events.MenuClickListener
import app.wallpaper.support.EventTracker
import support.PrefsFlusher
import app.wallpaper.support.PrefsHelper

import analytics.FirebaseProvider
import animation.AnimationView
import controls.PlayClickListener
import json.JsonConverter
import util.Logger2
import player.WallpaperController

class LiveWallpaperDetailActivity : BaseWallpaperDetailActivity() {

    lateinit var viewModel: BaseWallpaperDetailViewModel
    lateinit var binding: ActivityLiveWallpaperDetailBinding
    var wallpaperPlayer: WallpaperController? = null
    var isPlaying = false

    val colorsChangedListener: Any =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ColorsChangedListener(this)
        } else {
            ""
        }

    val mainHandler = Handler(Looper.getMainLooper())
    var wallpaperType = 1
    var wallpaperId: String? = ""

    fun updateButtonText() {
        val sharedPreferences = MvsApp.AppAccessor.instance
            .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        val stringSet: Collection<String>? =
            sharedPreferences.getStringSet("set_wallpaper_record", HashSet())
        if (stringSet != null && stringSet.contains(wallpaperId)) {
            binding.bottomBar.applyButton.setText(R.string.set_wallpaper)
        } else {
            binding.bottomBar.applyButton.setText(R.string.get_it_watch_ad)
        }
    }

    fun applyWallpaper() {
        val id = wallpaperId
        if (id != null) {
            PrefsHelper.recordWallpaper(id)
        }
        viewModel.updateState(1)
        val wallpaperManager = WallpaperManager.getInstance(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            wallpaperManager.addOnColorsChangedListener(
                colorsChangedListener as WallpaperManager.OnColorsChangedListener,
                Handler(Looper.getMainLooper())
            )
        }
        val wallpaperInfo: WallpaperInfo? = wallpaperManager.wallpaperInfo
        // Pick the service that is not the current wallpaper
        val serviceIndex = if (wallpaperInfo != null) {
            when (wallpaperInfo.serviceName) {
                MyWallpaperService1::class.qualifiedName -> 2
                MyWallpaperService2::class.qualifiedName -> 1
                else -> 1
            }
        } else {
            1
        }
        val type = wallpaperType
        getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            .edit().putInt("type_for_service_$serviceIndex", type).apply()
        val currentId = wallpaperId
        if (currentId != null) {
            getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                .edit().putString("wid_for_wallpaper_type_$serviceIndex", currentId).apply()
        }
        if (wallpaperType == 2) {
            val effectConfig: EffectConfig? = viewModel.wallpaperItem?.effect_config
            if (effectConfig != null) {
                val json = JsonConverter().toJson(effectConfig)
                getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                    .edit().putString("effect_config_for_service_$serviceIndex", json).apply()
            }
        }
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        val serviceClass =
            if (serviceIndex == 1) MyWallpaperService1::class.java else MyWallpaperService2::class.java
        intent.putExtra(
            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
            ComponentName(this, serviceClass)
        )
        try {
            startActivity(intent)
            PrefsFlusher.flush()
            if (EventTracker.isWithinFirstDay("use")) {
                FirebaseProvider.getAnalytics().a(Bundle().apply {
                    putString("use_type_", "use_${viewModel.saveType}_${viewModel.wallpaperItem?.id}")
                }, "new_use")
            }
            FirebaseProvider.getAnalytics().a(Bundle().apply {
                putString("use_type_", "use_${viewModel.saveType}_${viewModel.wallpaperItem?.id}")
            }, "use")
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.error_wpsetter, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use data binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_wallpaper_detail)
        binding.setLifecycleOwner(this)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this).get(BaseWallpaperDetailViewModel::class.java)
        binding.viewModel = viewModel

        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        viewModel.shareLoading.setValue(java.lang.Boolean.TRUE)
        viewModel.saveType = getIntent().getIntExtra("wallpaper_category", 0)

        val wallpaperData =
            getIntent().getSerializableExtra("wallpaper_data")

        if (wallpaperData != null) {
            viewModel.wallpaperItem = wallpaperData as WallpaperItemData
            wallpaperId = wallpaperData.id.toString()
            lifecycleScope.launch(block = LoadDetailLambda(this, wallpaperData, null))
        } else {
            finish()
        }


        viewModel.shareLoading
            .observe(this, ResultObserver(LiveDialogResultLambda(this), 0))

        binding.mainMenuButton.setOnClickListener(MainMenuClickListener(this, 2))
        binding.bottomBar.applyButton.setOnClickListener(PlayClickListener(this, 5))
        binding.menuButton.setOnClickListener(MenuClickListener(this, 5))
        binding.bottomBar.actionButton.setOnClickListener(ActionClickListener2(this, 4))


        viewModel.viewModelScope.launch(block = InitDataLambda(viewModel, null))


        val events = EventTracker.leftMenuEvents

        @Suppress("UNUSED_VARIABLE") val wallpaperId = viewModel.wallpaperItem?.id
        Logger2.e("id: " + viewModel.wallpaperItem?.id)

        if (EventTracker.isWithinFirstDay("look")) {
            FirebaseProvider.getAnalytics().a(Bundle().apply {
                putString("type_", "look_${viewModel.saveType}_${viewModel.wallpaperItem?.id}")
            }, "new_look")
        }

        FirebaseProvider.getAnalytics().a(Bundle().apply {
            putString("type_", "look_${viewModel.saveType}_${viewModel.wallpaperItem?.id}")
        }, "look")

        if (MvsApp.AppAccessor.instance.usePagerB) {
            updateButtonText()
            val lp = binding.bottomBar.applyButton.layoutParams
            lp.width = (160 * MvsApp.AppAccessor.instance.resources.displayMetrics.density + 0.5f).toInt()
            lp.height = (68 * MvsApp.AppAccessor.instance.resources.displayMetrics.density + 0.5f).toInt()
            binding.bottomBar.applyButton.layoutParams = lp

        }


        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            val progressBar = ProgressBar(this)
            binding.loadingContainer.addView(progressBar)
        } else {
            // use lottie lib to show animation
            loadingView = AnimationView(this).apply {
                setAnimation(R.raw.loading)
            }
            loadingView?.setRepeatCount(-1)
            binding.loadingContainer.addView(loadingView)
            loadingView?.let { animationView ->
                animationView.userActions.add(AnimationView.UserAction.PLAY_OPTION)
                animationView.animationDrawable.playAnimation()
            }
        }
    }

    var loadingView: AnimationView? = null

    override fun onDestroy() {
        super.onDestroy()
        loadingView?.cancelAnimation()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val wallpaperManager = WallpaperManager.getInstance(this)
            wallpaperManager.removeOnColorsChangedListener(
                colorsChangedListener as WallpaperManager.OnColorsChangedListener
            )
        }
    }

    override fun onPause() {
        super.onPause()
        wallpaperPlayer?.pause()
    }

    override fun onResume() {
        super.onResume()
        if (rewardGranted) {
            applyWallpaper()
            rewardGranted = false
        }

        if (isPlaying) {
            wallpaperPlayer?.start()
        }
    }


    class DownloadFileResult {
        var success: Boolean = false
        var file: File? = null

        override fun toString(): String {
            return "DownloadFileResult(success=" + success + ", file=" + file + ')'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadFileResult) return false


            if (success != other.success) return false
            if (file != other.file) return false

            return true
        }

        override fun hashCode(): Int {
            var result: Int
            result = if (success) 1 else 0
            result = 31 * result + (file?.hashCode() ?: 0)
            return result
        }
    }

}
