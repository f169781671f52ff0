package app.net

import util.collect.j_2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Every log line from the interceptor goes to j_2.e, prefixed "Okhttp: ".
 */
class OkHttpLogger:HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        j_2.e("Okhttp: $message")
    }
}
