/*
 * Reads ad settings from Firebase Remote Config through one shared instance. fetchRemoteConfig
 * pulls and activates new values, and getDefaultAd then parses the "ad_default" string as JSON.
 */
package app.wallpaper.support

import com.google.gson.Gson
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalia.wallpaper.model.DefaultAdBean

class AdConfigManager {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        val instance by lazy { AdConfigManager() }

        fun get(): AdConfigManager = instance
    }

    fun getDefaultAd(): DefaultAdBean {
        val defaultAdJson = remoteConfig.getString("ad_default")
        // An empty string, which Remote Config returns for an unset key, yields a
        // default-constructed DefaultAdBean without parsing.
        if (defaultAdJson.isEmpty()) {
            return DefaultAdBean()
        }
        val bean = Gson().fromJson(defaultAdJson, DefaultAdBean::class.java)
        return bean
    }

    fun fetchRemoteConfig(onComplete: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                onComplete.invoke(it.isSuccessful)
            }
    }
}
