/*
 * Singleton that prepares shared ad request state: a user agent, an app id from manifest
 * meta-data, an advertising id, the carrier name and a server config whose rtb endpoints fill
 * rtbUrls and are saved through SpUtil. init first seeds rtbUrls from the saved values, then runs
 * the identifier and config steps on a main-thread coroutine and passes the result to every queued
 * callback. Calls made while a run is in progress only queue their callback, and once hasInit is
 * true a call answers true at once. A handler loop fetches the config again every minute until
 * recycle sets the background flag, and resume clears it.
 */
package com.melrenia.rtb

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebView
import com.melrenia.rtb.net.ConfigRequest
import com.melrenia.rtb.util.AdvertisingIdClient
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.util.SpUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MvsAdManager private constructor() {

    /**
     * True only after a config fetch returned a non-empty rtb list; a failed run leaves it false,
     * so a later init call tries again.
     */
    var hasInit = false

    /**
     * Set before the launched run starts and cleared when it ends, so overlapping init calls queue
     * their callbacks instead of starting a second run.
     */
    private var initing = false
    /**
     * Main dispatcher keeps the flags and callbacks on the main thread, while blocking work moves
     * to IO through withContext.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Passes the same result to each queued callback, then empties the list so no callback fires
     * twice.
     */
    private fun callbackInit(success: Boolean) {
        for (callback in callbacks) {
            callback(success)
        }
        callbacks.clear()
    }

    private val callbacks = ArrayList<(Boolean) -> Unit>()

    private val handler: Handler = Handler(Looper.getMainLooper())

    internal var appIsBackground = false

    // Refreshes the config every minute, skipping the request while the app is in the background.
    internal fun delayGetConfig() {
        handler.postDelayed({
            scope.launch {
                if (!appIsBackground) {
                    initConfig()
                }
                // Rescheduled whether or not the request ran, so backgrounding pauses fetching
                // without ending the loop.
                delayGetConfig()
            }
        }, 60 * 1000)
    }

    private fun initCarrier(context: Context) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // An empty operator name becomes null, so users of carrier only need a null check.
        carrier = tm.networkOperatorName
        if (carrier.isNullOrEmpty()) {
            carrier = null
        }
    }

    internal suspend fun initConfig(): Boolean {
        // A null context, meaning init has not run, or a null response skips every update and
        // returns false.
        withContext(Dispatchers.IO) {
            context?.run {
                ConfigRequest().getConfig(this)
            }
        }?.let {
            // ip, country and region are overwritten even when the response has no rtb entries.
            ip = it.data?.ip
            country = it.data?.country
            region = it.data?.region
            val rtbConfig = it.data?.rtb_config
            // Only a non-empty list replaces the endpoints; for example, entries [A, null, one
            // with no endpoint, B] leave rtbUrls as [A, B] and return true.
            if (!rtbConfig.isNullOrEmpty()) {
                rtbUrls.clear()
                for (bean in rtbConfig) {
                    if (bean == null) continue
                    val endpoint = bean.endpoint ?: continue
                    rtbUrls.add(endpoint)
                }
                context?.run {
                    // Saved so the next init can start from these URLs before its own fetch
                    // completes.
                    SpUtil.setReqUrls(this, rtbUrls)
                }
                return true
            }
        }
        return false
    }

    private fun initIfa(context: Context) {
        // Runs as its own coroutine, so ifa can still be null when init's config step finishes and
        // callbacks fire.
        scope.launch {
            var ifa = ""
            withContext(Dispatchers.IO) {
                // Any exception from the advertising id lookup is caught and treated as having no
                // id.
                try {
                    val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    ifa = adInfo.id ?: ""
                } catch (_: Exception) {
                }
            }
            // Fall back to the Android ID when no advertising id is available
            if (ifa.isNullOrEmpty()) {
                ifa = Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
            this@MvsAdManager.ifa = ifa
        }
    }

    var ifa: String? = null
    var carrier: String? = null
    var appId: String? = null
    var ip: String? = null
    var country: String? = null
    var region: String? = null
    var ua: String? = null

    /**
     * Copy-on-write lets readers on other threads iterate while init or the refresh loop replace
     * the contents.
     */
    var rtbUrls = CopyOnWriteArrayList<String>()
    var testRtbUrls = listOf("http://192.168.7.101/")


    private var context: Context? = null

    @Synchronized
    fun init(context: Context, callback: ((Boolean) -> Unit)? = null) {
        // Application context only, replaced on every call, even after init has succeeded.
        this.context = context.applicationContext
        if (hasInit) {
            callback?.invoke(true)
            return
        }
        if (initing) {
            callback?.run {
                callbacks.add(this)
            }
            return
        }
        rtbUrls.clear()

        // Seeds endpoints from the last saved config so they are available before the fetch below
        // completes.
        rtbUrls.addAll(SpUtil.getReqUrls(context))

        callback?.run {
            callbacks.add(this)
        }
        initing = true

        try {
            // A temporary WebView supplies the system user agent and is destroyed at once; any
            // exception falls through to the template below.
            WebView(context.applicationContext).run {
                ua = settings.userAgentString
                destroy()
            }
        } catch (_: java.lang.Exception) {
        }
        // Fallback built from the device's Android release and model inside a fixed WebView user
        // agent template.
        if (ua.isNullOrEmpty()){
            val release = Build.VERSION.RELEASE
            val model = Build.MODEL
            ua = "Mozilla/5.0 (Linux; Android $release; $model Build/TP1A.220624.014; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/110.0.5481.153 Mobile Safari/537.36"
        }
        // A missing meta-data key leaves appId null, and init continues regardless.
        appId = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        ).metaData?.getString("com.melrenia.ads.APPLICATION_ID")
        if (!appId.isNullOrEmpty()) {
            MyLog.i("mvs rtb meta-data set success !")
        }
        scope.launch {
            initIfa(context)
            initCarrier(context)
            val success = initConfig()
            if (!success) {
                MyLog.i("mvs rtb init fail , have you register your pkg name on server?")
            }
            hasInit = success
            // initing is cleared before the callbacks run, so a callback that calls init again
            // either gets true or starts a new run.
            initing = false
            callbackInit(hasInit)
        }
        // Started by each init call that gets past both guards.
        delayGetConfig()
    }

    fun recycle() {
        appIsBackground = true
    }

    fun resume() {
        appIsBackground = false
    }

    companion object {
        /**
         * Created on first access, with synchronized creation so every caller gets the same
         * instance.
         */
        @JvmStatic
        val instance: MvsAdManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MvsAdManager() }
    }


}
