/*
 * Singleton that sets up ad settings once. It reads the cached ad endpoint and country from shared
 * preferences and takes a user agent from a WebView. On a main-thread coroutine it then resolves
 * an advertising id, fetches remote config, stores the results in its public fields and notifies
 * the queued callbacks with the outcome.
 */
package com.melrenia.ads_library

import android.content.Context
import android.provider.Settings
import android.webkit.WebView
import config.ConfigApi
import com.melrenia.rtb.util.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdsManager {

	companion object {
		@JvmStatic
		val instance: AdsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			AdsManager()
		}
	}

	private var context: Context? = null

	var ip: String? = null
	var country: String? = null
	var region: String? = null
	var adsUrl: String? = null
	var ua: String? = null
	var ifa: String? = null

	var hasInit = false
	private var initing = false

	/**
	 * Callbacks queued while an init is running; callbackInit calls each one with the result and
	 * then empties the list.
	 */
	private val callbacks = ArrayList<(Boolean) -> Unit>()

	private val scope = CoroutineScope(Dispatchers.Main)

	private fun callbackInit(result: Boolean) {
		callbacks.forEach {
			it.invoke(result)
		}
		callbacks.clear()
	}

	/**
	 * Returns false when there is no context, when the fetch yields null, or when the endpoint is
	 * empty. It returns true only when a non-empty endpoint arrives; that endpoint is saved, along
	 * with the country if it is non-null.
	 */
	private suspend fun initConfig(): Boolean {
		val config = withContext(Dispatchers.IO) {
			context?.let {
				ConfigApi().fetch(it)
			}
		} ?: return false

		ip = config.data?.ip
		country = config.data?.country
		region = config.data?.region
		adsUrl = config.data?.ads_endpoint

		if (adsUrl.isNullOrEmpty()) return false

		context?.let { con ->
			con.getSharedPreferences("mvs_ads_setting", Context.MODE_PRIVATE).edit()
				.putString("ads_url", adsUrl).apply()
			country?.let {
				con.getSharedPreferences("mvs_ads_setting", Context.MODE_PRIVATE).edit()
					.putString("country", it).apply()
			}
		}

		return true
	}

	private suspend fun initIfa(context: Context) {
		val id = withContext(Dispatchers.IO) {
			try {
				AdvertisingIdClient.getAdvertisingIdInfo(context).id
			} catch (e: Exception) {
				null
			}
		}
		// A null, empty or failed advertising id falls back to the device's ANDROID_ID setting.
		ifa = if (id.isNullOrEmpty()) {
			Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
		} else id
	}

	fun init(context: Context, callback: ((Boolean) -> Unit)? = null) {
		this.context = context.applicationContext

		// A finished init answers at once, and a running one only queues the callback, so the work
		// is not started twice.
		if (hasInit) {
			callback?.invoke(true)
			return
		}

		if (initing) {
			callback?.let { callbacks.add(it) }
			return
		}

		// Values cached by an earlier run fill these fields until a fetched config overwrites
		// them.
		adsUrl = context.getSharedPreferences("mvs_ads_setting", Context.MODE_PRIVATE)
			.getString("ads_url", null)
		country = context.getSharedPreferences("mvs_ads_setting", Context.MODE_PRIVATE)
			.getString("country", null)

		callback?.let { callbacks.add(it) }

		initing = true

		try {
			ua = WebView(context.applicationContext).settings.userAgentString
		} catch (e: Exception) {

		}

		// After a false result, hasInit stays false, so a later init call starts the work again.
		scope.launch {
			initIfa(context)
			hasInit = initConfig()
			initing = false
			callbackInit(hasInit)
		}
	}
}
