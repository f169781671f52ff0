/*
 * Delivers one native view per request. showNativeAd hands out a cached view at once if a provider
 * has one; otherwise it keeps the callback until a later load result yields a view. The callback
 * is cleared after one delivery.
 */
package ads

import android.content.Context
import android.view.View
import util.AdNetworkKeys

/**
 * Loader for native ads.
 */
abstract class NativeAdLoader : AdLoader(AD_TYPE_NATIVE) {

    var nativeCallback: ((View?) -> Unit)? = null

    final override fun onLoadResult(loadedType: Int) {
        // This runs for every load answer, including failures. For example, with adTypes [2, 3, 5]
        // and nothing cached, a max load finishing calls onLoadResult(2), which passes
        // maxProvider's view to the waiting callback.
        nativeCallback?.let { callback ->
            val nativeItem = getAdById(loadedType)
            nativeItem?.getNativeView()?.let { view ->
                callback(view)
                nativeCallback = null
                reportShown(AdNetworkKeys.adIdFor(loadedType))
            }
        }
    }

    fun showNativeAd(context: Context, callback: (View?) -> Unit) {
        nativeCallback = callback
        for (adType in AdConfig.adTypes) {
            if (nativeCallback == null) break
            val nativeItem = getAdById(adType)
            val nativeView = nativeItem?.getNativeView()
            if (nativeView != null) {
                nativeCallback?.invoke(nativeView)
                nativeCallback = null
                reportShown(AdNetworkKeys.adIdFor(adType))
                break
            }
        }
        loadAll(context)
    }

    abstract fun getMaxCacheCount(): Int

    /**
     * This runs after AdLoader's init, so the providers exist; mobProvider keeps its default of 0.
     */
    init {
        adxProvider.maxCacheCount = getMaxCacheCount()
        maxProvider.maxCacheCount = getMaxCacheCount()
    }
}
