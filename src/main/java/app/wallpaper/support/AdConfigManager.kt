package app.wallpaper.support

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.torvalia.wallpaper.model.DefaultAdBean

class AdConfigManager {

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    companion object {
        private val instance by lazy { AdConfigManager() }

        fun get(): AdConfigManager = instance
    }

    fun getDefaultAd(): DefaultAdBean {
        val admobValue = remoteConfig.getString("ad_default")
        if (admobValue.isEmpty()) {
            return DefaultAdBean()
        }
        val bean = y7.j_2().c(DefaultAdBean::class.java, admobValue)
        return bean
    }

    fun fetchRemoteConfig(onComplete: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                onComplete.invoke(it.isSuccessful)
            }
    }
}
