/*
 * Loads paged wallpaper lists from WallpaperRequest into one shared list that also backs a
 * WallpaperAdapter, and exposes the load status through LiveData flags. getListWallpaper runs in
 * viewModelScope. It fetches the list, retries once, then merges the result into wallpapers. It
 * may add a header item, ad placeholders or a trailing item, and then sends a matching adapter
 * notification. The adapter's click callbacks read back into the same list by position, so every
 * change to wallpapers must be followed by a notify call before the adapter draws again.
 */
package app.ui.adapter

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvalia.wallpaper.IntentUtil
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.db.DbUtil
import com.torvalia.wallpaper.model.EffectConfig
import com.torvalia.wallpaper.model.WallpaperItemData
import com.torvalia.wallpaper.model.WallpaperListBean
import com.torvalia.wallpaper.ui.WallpaperAdapter
import com.torvalia.wallpaper.ui.detail.LiveWallpaperDetailActivity
import com.torvalia.wallpaper.ui.detail.WallpaperDetailActivity
import f9.WallpaperRequest
import kotlinx.coroutines.launch
import util.Logger2
import app.wallpaper.support.EventTracker
import app.wallpaper.support.PrefsHelper
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Open base ViewModel. Callers set category, tagId, page, pageSize and hasHeader before calling
 * getListWallpaper or refresh, because reqWallpaperList reads them at request time.
 */
open class BaseWallpaperListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Chooses which request is made. -1003 selects the tag list, and -1002 enables the cached-list
     * fallback. It is also passed as an extra to detail screens.
     */
    var category = 1
    /**
     * One-based page number sent with each request. A value of 1 replaces the list instead of
     * appending to it.
     */
    var page = 1
    /**
     * Built in init around the same wallpapers instance, so the adapter renders this list directly
     * rather than a copy.
     */
    val adapter: WallpaperAdapter
    /**
     * Holds wallpapers plus the inserted header, ad and trailing items, so an adapter position is
     * an index here.
     */
    val wallpapers: ArrayList<WallpaperItemData> = ArrayList()
    @JvmField
    val emptyState = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val loadMoreState = MutableLiveData<Boolean>()
    /**
     * Reset to false on every page-1 load, and set to true when a later page adds no items at all.
     */
    val noMore = MutableLiveData<Boolean>()
    @JvmField
    val loadCompleted = MutableLiveData<Boolean>()
    var pageSize = 30
    var tagId = 1
    /**
     * When true, a page-1 load puts a header item at index 0, and ad positions move down by one to
     * skip it.
     */
    var hasHeader = false
    /**
     * Reset at the start of getListWallpaper. It is read on page-1 header loads to measure the
     * elapsed time for analytics.
     */
    var loadStartTime: Long = System.currentTimeMillis()

    /**
     * Item click callback. It picks a detail screen from the tapped item's content and passes the
     * item and the current category as extras.
     */
    private class ItemClickHandler(
        private val viewModel: BaseWallpaperListViewModel,
        private val app: Application
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            val item = viewModel.wallpapers[position]
            // More than one picture or a non-empty video opens the live detail screen. For
            // example, pic of size 2 with no video goes there, while a single picture with a null
            // or empty video opens the static screen.
            if ((item.pic?.size ?: 0) > 1 || !item.video.isNullOrEmpty()) {
                val intent = Intent(app, LiveWallpaperDetailActivity::class.java).apply {
                    putExtra("wallpaper_data", item)
                    putExtra("wallpaper_category", viewModel.category)
                }
                IntentUtil.intentToDetail(intent)
            } else {
                val intent = Intent(app, WallpaperDetailActivity::class.java).apply {
                    putExtra("wallpaper_data", item)
                    putExtra("wallpaper_category", viewModel.category)
                }
                IntentUtil.intentToDetail(intent)
            }
        }
    }

    /**
     * Favorite click callback. It reads the item at the tapped position and hands the DB work to a
     * coroutine in viewModelScope.
     */
    private class FavoriteClickHandler(
        private val viewModel: BaseWallpaperListViewModel
    ) : (Int) -> Unit {
        override fun invoke(position: Int) {
            val item = viewModel.wallpapers[position]
            viewModel.viewModelScope.launch {
                viewModel.toggleFavorite(item, position)
            }
        }
    }

    /**
     * Wires both click handlers at construction. This is why wallpapers must already be
     * initialised above the init block.
     */
    init {
        adapter = WallpaperAdapter(wallpapers).apply {
            itemClickListener = ItemClickHandler(viewModel = this@BaseWallpaperListViewModel, app = app)
            favoriteClickListener = FavoriteClickHandler(this@BaseWallpaperListViewModel)
        }
    }

    /**
     * Flips favorite state from the item's current flag: it adds the item to DB favorites if unset
     * and removes it if set. It then redraws only that row.
     */
    private suspend fun toggleFavorite(item: WallpaperItemData, position: Int) {
        if (!item.isFavorite) {
            DbUtil.addWallpaperFavorites(item)
            wallpapers[position].isFavorite = true
        } else {
            DbUtil.delWallpaperFavorites(item)
            wallpapers[position].isFavorite = false
        }
        adapter.notifyItemChanged(position)
    }

    /**
     * Search takes priority over category. Category -1003 uses tagId, and any other category goes
     * to the plain list. All three use the current page and pageSize.
     */
    private suspend fun reqWallpaperList(isSearch: Boolean, keyword: String): WallpaperListBean {
        return when {
            isSearch -> WallpaperRequest.getWallpaperSearchList(
                keyword,
                page,
                pageSize
            )

            category == -1003 -> WallpaperRequest.getWallpaperTagList(
                tagId,
                page,
                pageSize
            )

            else -> WallpaperRequest.getWallpaperList(
                category,
                page,
                pageSize
            )
        }
    }

    /**
     * Main load path. The callback receives true after a successful merge or a cache fallback, and
     * false otherwise. loading and refreshing are cleared at the end in every case.
     */
    fun getListWallpaper(
        isSearch: Boolean,
        keyword: String,
        callback: ((Boolean) -> Unit)?
    ) {
        loadStartTime = System.currentTimeMillis()
        viewModelScope.launch {
            loading.value = true
            var resultBean = reqWallpaperList(isSearch, keyword)
            // 请求失败或返回空列表时再请求一次
            if (
                resultBean.code != 0 || resultBean.data?.size == 0
            ) {
                // A single retry. A null data list does not trigger it, because data?.size == 0 is
                // false for null.
                resultBean = reqWallpaperList(isSearch, keyword)
            }
            if (resultBean.code == 0) {
                val list: ArrayList<WallpaperItemData> = ArrayList()
                // Start index for the insert notification on later pages. It is forced to 0 on
                // page 1 because the whole list is replaced.
                var oldSize = wallpapers.size
                val newList = ArrayList(resultBean.data!!)
                if (page == 1) {
                    if (hasHeader) {
                        list.add(WallpaperItemData().apply {
                            this.isHomeHeader = true
                        })

                        // Elapsed time since this call started, including the retry if one ran.
                        val loadTime = System.currentTimeMillis() - loadStartTime
                        Logger2.e("load time is " + loadTime)
                        // 添加新的事件统计
                        if (EventTracker.isWithinFirstDay("pager_loadkey")) {
                            val analytics = FirebaseAnalytics.getInstance(getApplication())
                            val bundle = Bundle()
                            bundle.putLong("loadkey", loadTime)
                            analytics.logEvent("new_pager_loadkey", bundle)
                        }

                        // 上报加载耗时
                        val analytics = FirebaseAnalytics.getInstance(getApplication())
                        val bundle = Bundle()
                        bundle.putLong("loadkey", loadTime)
                        // This event is logged on every page-1 header load. The new_ event above
                        // is added only when isWithinFirstDay returns true.
                        analytics.logEvent("pager_loadkey", bundle)
                    } else if (category == -1002 && newList.size == 0) {
                        // Cached wallpapers are placed before the new list only when category
                        // -1002 returns an empty first page without a header.
                        list.addAll(PrefsHelper.loadWallpaperList())
                    }
                    oldSize = 0 // 首页的时候，下标需要重置为0
                }
                list.addAll(newList)
                if (page == 1) {
                    // Cleared only after the new list is fully built, so the shared list is never
                    // half-filled between the two steps.
                    wallpapers.clear()
                }
                wallpapers.addAll(list)

                // 在合适的位置插入广告
                val sharedPreferences = MvsApp.AppAccessor.getInstance()
                    .getSharedPreferences("wallpaper_setting", Context.MODE_PRIVATE)
                // Ad placeholders are skipped entirely when vip_weekly is set in
                // wallpaper_setting.
                val vipWeekly = sharedPreferences.getBoolean("vip_weekly", false)
                if (!vipWeekly) {
                    if (wallpapers.size >= MvsApp.listAdInterval) {
                        // One ad per full interval, but never at the very end. For example, with
                        // an interval of 10, a size of 25 gives max 2, and a size of 30 also gives
                        // 2, since the exact multiple is decremented.
                        var max = wallpapers.size / MvsApp.listAdInterval
                        if (wallpapers.size % MvsApp.listAdInterval == 0) {
                            max--
                        }
                        if (max >= 1) {
                            var adsPlaced = 0
                            for (i in 1..max) {
                                // adsPlaced shifts each slot past ads placed before it. With
                                // interval 10 and size 25, the first ad goes at index 10, and the
                                // second at 20+1=21.
                                var index = MvsApp.listAdInterval * i + adsPlaced
                                if (hasHeader) {
                                    index += 1
                                }
                                if (index >= wallpapers.size) {
                                    break
                                }
                                // An ad kept from an earlier page is not inserted again, but
                                // adsPlaced still counts it, so later slots stay aligned.
                                if (wallpapers[index].hasAd != true) {
                                    wallpapers.add(
                                        index, WallpaperItemData(
                                            "-1",
                                            null,
                                            null,
                                            EffectConfig(),
                                            null,
                                            true
                                        )
                                    )
                                }
                                adsPlaced++
                            }
                        }
                    }
                }
                // Counts new items plus any ads inserted into the list, measured from the old end.
                val addSize = wallpapers.size - oldSize
                emptyState.value = wallpapers.isEmpty()
                if (page == 1) {
                    adapter.notifyDataSetChanged()
                    noMore.value = false
                } else {
                    // Zero growth on a later page means no new items and no new ads, so the list
                    // is treated as finished.
                    if (addSize == 0) {
                        // 没有数据了
                        noMore.value = true
                        if (wallpapers.size != 0) {
                            // A trailing item with id "-2" is appended only to a non-empty list,
                            // and the insert is notified from the old end.
                            wallpapers.add(
                                WallpaperItemData(
                                    "-2",
                                    null,
                                    null,
                                    EffectConfig(),
                                    null,
                                    false,
                                    1,
                                    System.currentTimeMillis(),
                                    true
                                )
                            )
                            adapter.notifyItemRangeInserted(oldSize, wallpapers.size - oldSize)
                        }
                    } else {
                        adapter.notifyItemRangeInserted(oldSize, wallpapers.size - oldSize)
                    }

                }
                loadCompleted.value = true
                callback?.invoke(true)
            } else {
                // 请求失败时的处理
                if (category == -1002 && page == 1 && wallpapers.isEmpty()) {
                    // On a failed first load of an empty -1002 list, the cached list is shown and
                    // the load is reported as a success.
                    wallpapers.addAll(PrefsHelper.loadWallpaperList())
                    adapter.notifyDataSetChanged()
                    callback?.invoke(true)
                    loadCompleted.value = true
                    emptyState.value = wallpapers.isEmpty()
                } else {
                    // page is stepped back by one, and the load is reported as failed through both
                    // loadCompleted and the callback.
                    page--
                    if (page < 0) {
                        page = 1
                    }
                    loadCompleted.value = false
                    callback?.invoke(false)
                    emptyState.value = wallpapers.isEmpty()
                }
            }
            // viewModelScope runs on the main dispatcher, so these LiveData fields can be set
            // directly with value.
            loading.value = false
            refreshing.value = false
        }
    }

    /**
     * Always reloads the non-search list from page 1. The refreshing indicator is raised only when
     * the list is empty, so existing content is replaced without it.
     */
    fun refresh(callback: ((Boolean) -> Unit)?) {
        if (wallpapers.isEmpty()) {
            refreshing.value = true
        }
        page = 1
        getListWallpaper(false, "", callback)
    }
}
