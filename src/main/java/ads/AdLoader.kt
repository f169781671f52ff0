/*
 * Base loader that owns one provider per id: max for 2, adx for 3 and mob for 5. In loadAll it
 * asks each provider, in AdConfig.adTypes order, to cache the one ad format chosen by adType.
 * Provider ids are built once at construction, and any provider switched off by a remote flag gets
 * an empty id. Each load reports through a cache lambda that calls onLoadResult with the provider
 * id whatever the result, and subclasses decide what to do with it.
 */
package ads

import ads2.AdxAdProvider
import android.app.Activity
import android.content.Context
import app.playback.AdLog
import app.ads.MobAdProvider
import ads3.MaxAdProvider

/**
 * Abstract base for ad loading and showing.
 *
 * Holds one provider per id in [AdConfig.adTypes]; [adType] selects
 * which ad format [loadAll] preloads from them.
 *
 * Subclasses implement [getMaxId], [getAdxId] and [getMobId]
 * to provide the ad ids of the providers.
 */
abstract class AdLoader(val adType: Int) {

    /** Provider for id [AD_TYPE_NATIVE]. */
    lateinit var maxProvider: MaxAdProvider

    /** Provider for id [AD_TYPE_OPEN]. */
    lateinit var adxProvider: AdxAdProvider

    /** Provider for id [AD_TYPE_MOB]. */
    lateinit var mobProvider: MobAdProvider

    /** Ids queued by [loadAll]. */
    var pendingIds = arrayListOf<Int>()

    /**
     * The same ints name both providers and formats: 2, 3 and 5 map to providers in getAdById,
     * while 4 is only a format, so getAdById(4) returns null.
     */
    companion object {
        const val AD_TYPE_NATIVE = 2
        const val AD_TYPE_OPEN = 3
        const val AD_TYPE_INTER = 4
        const val AD_TYPE_MOB = 5

    }

    /** Called first while the loader is constructed. */
    abstract fun setupAds()

    /**
     * This runs during base construction, before any subclass property initializers, so setupAds
     * and the get*Id overrides must not depend on subclass fields. A close flag gives its provider
     * an empty id, which loadAll treats as an immediate failure; for example, adxClose = true
     * gives adxProvider "" and every request to it reports false.
     */
    init {
        setupAds()
        val maxId = if (AdConfig.applovinClose) "" else getMaxId()
        maxProvider = MaxAdProvider(maxId)
        val adxId = if (AdConfig.adxClose) "" else getAdxId()
        adxProvider = AdxAdProvider(adxId)
        val mobId = if (AdConfig.adsClose) "" else getMobId()
        mobProvider = MobAdProvider(mobId)
    }

    /** Ad id for [maxProvider]. */
    abstract fun getMaxId(): String

    /** Ad id for [adxProvider]. */
    abstract fun getAdxId(): String

    /** Ad id for [mobProvider]. */
    abstract fun getMobId(): String

    /** Called from the cache lambdas when a load completes. */
    abstract fun onLoadResult(loadedType: Int)

    /** Look up the provider that owns the given ad type. */
    fun getAdById(adId: Int?): BaseAd? = when (adId) {
        AD_TYPE_NATIVE -> maxProvider
        AD_TYPE_OPEN -> adxProvider
        AD_TYPE_MOB -> mobProvider
        else -> null
    }


    /** Report a successful ad show event. */
    abstract fun reportShown(adId: String)

    // ---------- Async load of this loader's ad format from all providers ----------

    fun loadAll(context: Context) {
        // The list is cleared first so repeated calls don't stack duplicate ids, then refilled
        // from the current adTypes so the load order follows the remote order at call time.
        pendingIds.clear()
        AdConfig.adTypes.forEach { pendingIds.add(it) }
        AdLog.log("--- req async ${pendingIds.toMutableList()}")
        for (id in pendingIds) {
            // Ids that map to no provider give null and are skipped in every branch.
            val ad = getAdById(id)
            when (adType) {
                AD_TYPE_NATIVE -> {
                    if (ad != null) {
                        val callback = NativeCacheLambda(this, id)
                        AdLog.log("--- native ${ad.adId} start cache")
                        when {
                            // Each early case still calls the callback, so onLoadResult runs for
                            // this id even when nothing is loaded; callback(true) covers a view
                            // that is already cached.
                            ad.isBlocked -> callback(false)
                            ad.adId.isEmpty() -> callback(false)
                            ad.loading -> {
                                AdLog.log("--- native ${ad.adId} is loading")
                                callback(false)
                            }
                            ad.nativeView != null -> {
                                callback(true)
                                AdLog.log("--- native ${ad.adId} has cached already !")
                            }
                            else -> {
                                // This is the timeout fallback on the main looper: if the provider
                                // hasn't answered within 3 seconds, loading is cleared and a
                                // failure is reported. The load callbacks cancel it when they
                                // answer.
                                ad.handler.postDelayed({
                                    ad.loading = false
                                    callback(false)
                                }, 3000L)
                                // Set after posting the timeout, so a later loadAll sees this
                                // provider busy and reports false instead of starting a second
                                // request.
                                ad.loading = true
                                ad.loadNativeAd(context, NativeLoadCallback(ad, callback))
                            }
                        }
                    }
                }
                AD_TYPE_INTER -> {
                    if (ad != null) {
                        val callback = InterCacheLambda(this, id)
                        AdLog.log("--- inter ${ad.adId} start cache")
                        when {
                            ad.isBlocked -> callback(false)
                            ad.adId.isEmpty() -> callback(false)
                            ad.loading -> {
                                callback(false)
                                AdLog.log("--- inter ${ad.adId} is loading")
                            }
                            ad.interAd != null -> {
                                callback(true)
                                AdLog.log("--- inter ${ad.adId} has cached already !")
                            }
                            else -> {
                                ad.handler.postDelayed({
                                    ad.loading = false
                                    callback(false)
                                }, 3000L)
                                ad.loading = true
                                ad.loadInterAd(context, InterLoadCallback(ad, callback))
                            }
                        }
                    }
                }
                AD_TYPE_OPEN -> {
                    if (ad != null) {
                        val callback = OpenCacheLambda(this, id)
                        AdLog.log("--- open ${ad.adId} start cache")
                        when {
                            ad.isBlocked -> callback(false)
                            ad.adId.isEmpty() -> callback(false)
                            ad.loading -> {
                                callback(false)
                                AdLog.log("--- open ${ad.adId} is loading")
                            }
                            ad.openAd != null -> {
                                callback(true)
                                AdLog.log("--- open ${ad.adId} has cached already !")
                            }
                            else -> {
                                // Open ads get a 5-second timeout instead of 3.
                                ad.handler.postDelayed({
                                    ad.loading = false
                                    callback(false)
                                }, 5000L)
                                ad.loading = true
                                ad.loadOpenAd(context, OpenLoadCallback(ad, callback))
                            }
                        }
                    }
                }
                AD_TYPE_MOB -> {
                    try {
                        // Reward loads need an Activity; with another Context the cast throws and
                        // the exception is swallowed, so no reward ad is requested from any
                        // provider.
                        val activity = context as Activity
                        ad?.loadRewardAd(activity, RewardCacheLambda(this, id))
                    } catch (e: Exception) {
                    }
                }
                else -> {}
            }
        }
    }
}
