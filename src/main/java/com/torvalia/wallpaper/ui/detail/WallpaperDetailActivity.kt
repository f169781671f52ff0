/*
 * Shows one wallpaper passed in the intent, decodes it with Glide at screen size into
 * wallpaperBitmap and displays it, wires the screen's buttons and logs view analytics.
 * applyWallpaper hands a bitmap and a WallpaperManager flag mode to WallpaperSetTask on
 * GlobalScope, together with permissionAction and a SetWallpaperResultCallback that reports the
 * outcome. showSetWallpaperPopup offers home, lock, both or cancel in a bottom popup.
 * viewModel.loading is the shared busy flag: it is set true when loading or applying starts, and
 * set false on load failure, when the image is ready, or when a result arrives. onCreate must run
 * first, because binding and viewModel are lateinit and are assigned there.
 */
package com.torvalia.wallpaper.ui.detail

import android.Manifest
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.databinding.WallpaperDetailBaseBinding
import clicks.FavoriteClickListener
import clicks.ShareClickListener
import callbacks.StorageExplainCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.model.WallpaperItemData
import com.permissionx.guolindev.PermissionX
import cn.phonor.ctsfjdtbzjx.R
import actions.WatchAdClickListener
import app.events.ActionClickListener2
import app.events.NavigationClickListener
import util.Logger2
import app.wallpaper.support.EventTracker
import app.wallpaper.support.PrefsHelper
import support.RatingPrompt
import app.wallpaper.support.ScreenUtils
import app.wallpaper.support.ToastUtils
import app.wallpaper.support.WallpaperSetTask
import wallpaper.detail.BaseWallpaperDetailActivity
import wallpaper.detail.BaseWallpaperDetailViewModel
import wallpaper.detail.MultiModeClickListener
import wallpaper.detail.StorageRequestCallback
import wallpaper.detail.WallpaperApplyModeOneClickListener
import wallpaper.detail.WallpaperApplyModeThreeClickListener
import wallpaper.detail.initData
import wallpaper.detail.reportApplyWallpaper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WallpaperDetailActivity : BaseWallpaperDetailActivity() {
    @JvmField
    var wallpaperBitmap: Bitmap? = null
    companion object {
        /**
         * Fallback category when the intent has no "wallpaper_category" extra.
         */
        const val DEFAULT_VALUE = 0
    }
    lateinit var binding: WallpaperDetailBaseBinding
    lateinit var viewModel: BaseWallpaperDetailViewModel
    /**
     * Built together with the activity and passed to every WallpaperSetTask that applyWallpaper
     * creates.
     */
    val permissionAction: (Int) -> Unit = StoragePermissionAction()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallpaper_detail)
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(BaseWallpaperDetailViewModel::class.java)
        binding.setItem(viewModel)

        // A missing "wallpaper_data" extra yields null, which closes the screen at once; any other
        // Serializable type makes the cast below throw ClassCastException.
        val item = intent.getSerializableExtra("wallpaper_data")
        viewModel.category = intent.getIntExtra("wallpaper_category", DEFAULT_VALUE)
        // Loading is shown until the image arrives or fails to load.
        viewModel.loading.value = true
        if (item == null) {
            finish()
        } else {
            viewModel.wallpaperItem = item as WallpaperItemData
            // Only the first picture URL is used; an empty pic list throws
            // IndexOutOfBoundsException from get(0). The override and centerCrop decode the image
            // to fill exactly the screen's width and height.
            Glide.with(this)
                .asBitmap()
                .centerCrop()
                .load(item.pic?.get(0))
                .placeholder(R.drawable.ic_img_ph)
                .error(R.drawable.ic_img_error)
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .override(ScreenUtils.getScreenWidth(),ScreenUtils.screenHeight)
                .into(object : CustomTarget<Bitmap>(){
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                    // A failure only ends the loading state; wallpaperBitmap stays null.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        viewModel.loading.value = false
                    }
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        wallpaperBitmap = resource
                        // A second request shows the already decoded bitmap in wallpaperView;
                        // DiskCacheStrategy.NONE keeps this in-memory bitmap out of the disk
                        // cache.
                        Glide.with(this@WallpaperDetailActivity)
                            .asDrawable()
                            .load(wallpaperBitmap)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                            .dontAnimate()
                            .into(binding.wallpaperView)
                        viewModel.loading.value = false
                    }

                })
            // 状态栏始终使用浅色图标
            val decorView = window.decorView
            // From API 30 the insets controller turns light status bars off. On API 23 to 29,
            // resetting systemUiVisibility to VISIBLE clears any light-status-bar flag. Below API
            // 23 nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                decorView.let { view ->
                    ViewCompat.getWindowInsetsController(view)?.isAppearanceLightStatusBars = false
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.let { view ->
                    view.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                }
            }

            binding.let { it ->
                it.backButton.setOnClickListener(NavigationClickListener(this, 2))
                it.bottomInclude.label.setOnClickListener(WatchAdClickListener(this, 2))
                it.shareButton.setOnClickListener(ShareClickListener(this, 3))
                it.bottomInclude.icon.setOnClickListener(FavoriteClickListener(this, 5))
            }

            // initData runs in viewModelScope, so it is cancelled when the ViewModel is cleared,
            // not when the activity is recreated.
            viewModel.viewModelScope.launch {
                viewModel.initData()
            }
            viewModel.wallpaperItem?.id
            Logger2.e("id: ${viewModel.wallpaperItem?.id}")
            // "new_look" is logged only inside EventTracker's first-day window for "look", while
            // "look" is always logged. With category 3 and id 42 the parameter is "look_3_42"; a
            // null id gives "look_3_null".
            if (EventTracker.isWithinFirstDay("look")) {
                Firebase.analytics.logEvent("new_look") {
                    param("type_", "look_${viewModel.category}_${viewModel.wallpaperItem?.id}")
                }
            }
            Firebase.analytics.logEvent("look") {
                param("type_", "look_${viewModel.category}_${viewModel.wallpaperItem?.id}")
            }
            // The label size is converted from dp to pixels with +0.5 rounding. At density 2.75
            // the width is 160*2.75+0.5 = 440.5, giving 440 px, and the height is 68*2.75+0.5 =
            // 187.5, giving 187 px.
            if (MvsApp.mInstance.usePagerB) {
                binding.bottomInclude.label.setText(R.string.get_it_watch_ad)
                val layoutParams: ViewGroup.LayoutParams = binding.bottomInclude.label.layoutParams
                val widthMetrics: DisplayMetrics = MvsApp.mInstance.resources.displayMetrics
                layoutParams.width = (widthMetrics.density * 160 + 0.5f).toInt()
                val heightMetrics: DisplayMetrics = MvsApp.mInstance.resources.displayMetrics
                layoutParams.height = (heightMetrics.density * 68 + 0.5f).toInt()
                binding.bottomInclude.label.layoutParams = layoutParams
            }
        }
    }

    /**
     * mode is a WallpaperManager flag set, matched in trackSetWallpaperResult. loading is cleared
     * only when setWallpaperCallback is invoked.
     */
    fun applyWallpaper(selectedBitmap: Bitmap, mode: Int) {
        viewModel.loading.value = true

        val setWallpaperCallback = SetWallpaperResultCallback(mode)
        val wallpaperManager = WallpaperManager.getInstance(this)
        // GlobalScope is not bound to the activity, so the task keeps running after the activity
        // is destroyed. Without a dispatcher it runs on Dispatchers.Default.
        GlobalScope.launch {
            WallpaperSetTask(mode, wallpaperManager, selectedBitmap, permissionAction, setWallpaperCallback).setWallpaper()
        }
    }

    /**
     * Carries the mode of the apply call so that a success can be tracked per target.
     */
    private inner class SetWallpaperResultCallback(
        private val mode: Int
    ) : (Boolean) -> Unit {
        /**
         * The loading ends either way. Only a true result is reported, logged and toasted.
         */
        override fun invoke(result: Boolean) {
                viewModel.loading.value = false
                if (result) {
                    trackSetWallpaperResult(this@WallpaperDetailActivity, mode)
                    ToastUtils.showToast(R.string.set_wallpaper_success)
                    // The apply report runs in a separate GlobalScope coroutine and only when the
                    // item has an id.
                    viewModel.wallpaperItem?.id?.let { GlobalScope.launch { reportApplyWallpaper(it) } }
                    RatingPrompt.markDue()
                    // Same first-day pattern as the view events. The parameter has the form
                    // "use_<category>_<id>".
                    if (EventTracker.isWithinFirstDay("use")) {
                        Firebase.analytics.logEvent("new_use") {
                            param("use_type_", "use_${viewModel.category}_${viewModel.wallpaperItem?.id}")
                        }
                    }
                    Firebase.analytics.logEvent("use") {
                        param("use_type_", "use_${viewModel.category}_${viewModel.wallpaperItem?.id}")
                    }
                }
        }
    }

    // 缺少存储权限时提示并申请读取权限
    private inner class StoragePermissionAction : (Int) -> Unit {
        override fun invoke(mode: Int) {
            ToastUtils.showToast(R.string.stroage_acc_tips)
            // Asks for READ_EXTERNAL_STORAGE through PermissionX. StorageExplainCallback handles
            // the explanation step, and StorageRequestCallback gets the mode so it can relate the
            // result to the apply request that needed it.
            PermissionX.init(this@WallpaperDetailActivity)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onExplainRequestReason(StorageExplainCallback(this@WallpaperDetailActivity, 5))
                .request(StorageRequestCallback(this@WallpaperDetailActivity, mode))
        }
    }

    fun trackSetWallpaperResult(activity: WallpaperDetailActivity, mode: Int) {
        // Matches the exact flag value: FLAG_SYSTEM is 1, FLAG_LOCK is 2 and both together are 3.
        // Any other mode logs nothing.
        when (mode) {
            WallpaperManager.FLAG_LOCK -> {
                EventTracker.trackEvent("play_set_lockscreen_success")
            }
            WallpaperManager.FLAG_SYSTEM -> {
                EventTracker.trackEvent("play_set_home_success")
            }
            WallpaperManager.FLAG_LOCK or
                    WallpaperManager.FLAG_SYSTEM -> {
                EventTracker.trackEvent("play_set_asboth_success")
            }
        }
    }
    fun showSetWallpaperPopup() {
        // The save call and recordWallpaperSet run as soon as the popup opens, before any option
        // is chosen, so they happen even if the user cancels.
        viewModel.saveWallpaper(WallpaperManager.FLAG_SYSTEM)
        viewModel.wallpaperItem?.id?.let {
            PrefsHelper.recordWallpaperSet(it)
        }

        // Inflating with a null parent ignores the root's layout params, so the PopupWindow
        // constructor sets the size: full width and content height.
        val popupView = LayoutInflater.from(this).inflate(R.layout.popup_set_wallpaper, null)
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            // Together with isFocusable, this makes a touch outside the popup dismiss it.
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
            animationStyle = R.style.pw_bottom_anim_style
        }
        // The popup is anchored to the bottom of the activity's window. The listeners below are
        // attached in the same call, before any tap can reach them.
        popupWindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)

        // Each option's listener receives popupWindow, so it can act on the popup after a choice.
        popupView.findViewById<TextView>(R.id.set_home).setOnClickListener(WallpaperApplyModeOneClickListener(this, popupWindow))
        popupView.findViewById<TextView>(R.id.set_lock).setOnClickListener(MultiModeClickListener(0, this, popupWindow))
        popupView.findViewById<TextView>(R.id.set_both).setOnClickListener(WallpaperApplyModeThreeClickListener(this, popupWindow))
        popupView.findViewById<TextView>(R.id.cancel).setOnClickListener(ActionClickListener2(popupWindow, 5))
    }
}
