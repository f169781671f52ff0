/*
 * Shows one live wallpaper taken from the launching Intent and applies it through the system
 * live-wallpaper chooser. onCreate reads the category and the serialized WallpaperItemData, starts
 * the view and view-model initialisation coroutines, wires the click listeners, logs look events
 * and adds a loading indicator. applyWallpaper records the id and picks whichever of the two
 * wallpaper services is not active. It then stores the type, id and optional effect config in
 * wallpaper_setting under keys suffixed with that service's index and opens the chooser for that
 * service. onResume calls applyWallpaper once after rewardGranted is set.
 */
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

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import wallpaper.detail.BaseWallpaperDetailActivity
import wallpaper.detail.BaseWallpaperDetailViewModel
import wallpaper.detail.WallpaperColorsListener
import wallpaper.detail.initData
import wallpaper.detail.reportApplyLiveWallpaper
import wallpaper.detail.HideLoadingViewAction
import wallpaper.detail.ForwardingObserver

import app.databinding.ActivityLiveWallpaperDetailBinding
import app.events.ActionClickListener2
import app.events.MainMenuClickListener
import app.events.MenuClickListener
import app.wallpaper.support.EventTracker
import support.RatingPrompt
import app.wallpaper.support.PrefsHelper

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import controls.ApplyClickListener
import com.google.gson.Gson
import util.Logger2
import app.wallpaper.WallpaperController

class LiveWallpaperDetailActivity : BaseWallpaperDetailActivity() {

    lateinit var viewModel: BaseWallpaperDetailViewModel
    lateinit var binding: ActivityLiveWallpaperDetailBinding
    var wallpaperPlayer: WallpaperController? = null
    var isPlaying = false

    /**
     * Holds a WallpaperColorsListener only on O_MR1 and later and an empty string below that;
     * every cast to OnColorsChangedListener sits behind the same SDK check, so the string is never
     * cast.
     */
    val colorsChangedListener: Any =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WallpaperColorsListener(this)
        } else {
            ""
        }

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Defaults to 1; only the value 2 makes applyWallpaper also store the item's effect config.
     */
    var wallpaperType = 1
    var wallpaperId: String? = ""

    /**
     * Only called when usePagerB is on. The label reads set_wallpaper if wallpaperId is in the
     * set_wallpaper_record set of wallpaper_setting, otherwise get_it_watch_ad; a missing set
     * falls back to an empty HashSet.
     */
    fun updateButtonText() {
        val sharedPreferences = MvsApp.AppAccessor.getInstance()
            .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
        val stringSet: Collection<String>? =
            sharedPreferences.getStringSet("set_wallpaper_record", HashSet())
        if (stringSet != null && stringSet.contains(wallpaperId)) {
            binding.bottomLayout.label.setText(R.string.set_wallpaper)
        } else {
            binding.bottomLayout.label.setText(R.string.get_it_watch_ad)
        }
    }

    fun applyWallpaper() {
        val id = wallpaperId
        if (id != null) {
            PrefsHelper.recordWallpaperSet(id)
        }
        viewModel.saveWallpaper(1)
        val wallpaperManager = WallpaperManager.getInstance(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // The listener is added on every apply and removed only in onDestroy; the main-looper
            // handler delivers its callbacks on the UI thread.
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
        // Each key carries serviceIndex, which keeps the two services' settings apart; apply()
        // commits the edits asynchronously.
        getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
            .edit().putInt("type_for_service_$serviceIndex", type).apply()
        val currentId = wallpaperId
        if (currentId != null) {
            getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                .edit().putString("wid_for_wallpaper_type_$serviceIndex", currentId).apply()
        }
        // Effect config is stored as Gson JSON only for type 2 items that have one; otherwise any
        // earlier value under this key stays as it was.
        if (wallpaperType == 2) {
            val effectConfig: EffectConfig? = viewModel.wallpaperItem?.effect_config
            if (effectConfig != null) {
                val json = Gson().toJson(effectConfig)
                getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                    .edit().putString("effect_config_for_service_$serviceIndex", json).apply()
            }
        }
        // The chooser intent names the exact service component through the
        // LIVE_WALLPAPER_COMPONENT extra, so it matches the index the preferences were written
        // under.
        val intent = Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
        val serviceClass =
            if (serviceIndex == 1) MyWallpaperService1::class.java else MyWallpaperService2::class.java
        intent.putExtra(
            "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
            ComponentName(this, serviceClass)
        )
        // Reporting, the rating prompt and analytics come after startActivity, so when no activity
        // handles the intent they are all skipped and only the error toast appears.
        try {
            startActivity(intent)
            // GlobalScope keeps the report running apart from this activity's lifecycle.
            currentId?.let { GlobalScope.launch { reportApplyLiveWallpaper(it) } }
            RatingPrompt.markDue()
            if (EventTracker.isWithinFirstDay("use")) {
                Firebase.analytics.logEvent("new_use") {
                    param("use_type_", "use_${viewModel.category}_${viewModel.wallpaperItem?.id}")
                }
            }
            Firebase.analytics.logEvent("use") {
                param("use_type_", "use_${viewModel.category}_${viewModel.wallpaperItem?.id}")
            }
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
        binding.setViewModel(viewModel)

        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        viewModel.loading.setValue(java.lang.Boolean.TRUE)
        // A missing extra gives category 0, and that value then appears in the look and use event
        // strings.
        viewModel.category = getIntent().getIntExtra("wallpaper_category", 0)

        val wallpaperData =
            getIntent().getSerializableExtra("wallpaper_data")

        // finish() does not end onCreate, so with no wallpaper_data the setup below still runs,
        // and wallpaperItem?.id yields null in the logged strings.
        if (wallpaperData != null) {
            viewModel.wallpaperItem = wallpaperData as WallpaperItemData
            wallpaperId = wallpaperData.id.toString()
            // lifecycleScope cancels this view initialisation if the activity is destroyed first.
            lifecycleScope.launch(block = InitViewCoroutine(this, wallpaperData))
        } else {
            finish()
        }


        viewModel.loading
            .observe(this, ForwardingObserver(HideLoadingViewAction(this), 0))

        binding.previewImage.setOnClickListener(MainMenuClickListener(this, 2))
        binding.bottomLayout.label.setOnClickListener(ApplyClickListener(this, 5))
        binding.resetImage.setOnClickListener(MenuClickListener(this, 5))
        binding.bottomLayout.icon.setOnClickListener(ActionClickListener2(this, 4))


        // viewModelScope ties data initialisation to the ViewModel, which outlives this activity
        // instance across configuration changes.
        viewModel.viewModelScope.launch { viewModel.initData() }


        Logger2.e("id: " + viewModel.wallpaperItem?.id)

        // new_look is logged in addition to look only while isWithinFirstDay("look") is true; the
        // apply path does the same with new_use and use.
        if (EventTracker.isWithinFirstDay("look")) {
            Firebase.analytics.logEvent("new_look") {
                param("type_", "look_${viewModel.category}_${viewModel.wallpaperItem?.id}")
            }
        }

        Firebase.analytics.logEvent("look") {
            param("type_", "look_${viewModel.category}_${viewModel.wallpaperItem?.id}")
        }

        if (MvsApp.AppAccessor.getInstance().usePagerB) {
            updateButtonText()
            val lp = binding.bottomLayout.label.layoutParams
            // Converts dp to px and rounds: at density 2.75, 160 dp gives 440.5 and 68 dp gives
            // 187.5, which truncate to 440 and 187 px.
            lp.width = (160 * MvsApp.AppAccessor.getInstance().resources.displayMetrics.density + 0.5f).toInt()
            lp.height = (68 * MvsApp.AppAccessor.getInstance().resources.displayMetrics.density + 0.5f).toInt()
            binding.bottomLayout.label.layoutParams = lp

        }


        // Up to O a plain ProgressBar is added; newer releases get a looping Lottie animation, and
        // that is the only case that sets loadingView.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
            val progressBar = ProgressBar(this)
            binding.actionsLayout.addView(progressBar)
        } else {
            // use lottie lib to show animation
            loadingView = LottieAnimationView(this).apply {
                setAnimation(R.raw.loading)
            }
            loadingView?.setRepeatCount(LottieDrawable.INFINITE)
            binding.actionsLayout.addView(loadingView)
            loadingView?.playAnimation()
        }
    }

    var loadingView: LottieAnimationView? = null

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
        // The flag is cleared after applying, so one grant applies the wallpaper once instead of
        // on every resume.
        if (rewardGranted) {
            applyWallpaper()
            rewardGranted = false
        }

        // Playback resumes only if it was playing before, while onPause pauses it unconditionally.
        if (isPlaying) {
            wallpaperPlayer?.start()
        }
    }


    /**
     * Holds a download outcome with value equality over success and file.
     */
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

        /**
         * Example: success true with a null file gives 31 * 1 + 0 = 31; both fields feed equals as
         * well, so equal results always hash alike.
         */
        override fun hashCode(): Int {
            var result: Int
            result = if (success) 1 else 0
            result = 31 * result + (file?.hashCode() ?: 0)
            return result
        }
    }

}
