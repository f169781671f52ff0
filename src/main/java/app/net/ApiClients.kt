/*
 * Creates one shared OkHttp client and two Retrofit instances on top of it, each built lazily on
 * first access. getRetrofit returns the wallpaper instance.
 */
package app.net

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object ApiClients {


    /**
     * BASIC logging goes through OkHttpLogger, and the same 10-second timeouts then apply to both
     * Retrofit instances.
     */
    val httpClientLazy = lazy {
        val loggingInterceptor = HttpLoggingInterceptor(OkHttpLogger()).apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)

            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build()
    }
    /**
     * The wallpaper.server system property, read once on first access, overrides the base URL and
     * must end in '/' or Retrofit's builder throws.
     */
    val wallpaperRetrofitLazy = lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("wallpaper.server") ?: "https://media-service.example/")
            .client(httpClientLazy.value)
            .build()
    }

    val appConfigRetrofitLazy = lazy {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("https://settings-service.example/")
            .client(httpClientLazy.value)
            .build()
    }

    fun getRetrofit(): Retrofit {
        return wallpaperRetrofitLazy.value
    }
}
