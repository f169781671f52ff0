package app.net

import util.Logger2
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Every log line from the interceptor goes to Logger2.e, prefixed "Okhttp: ".
 */
class OkHttpLogger:HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Logger2.e("Okhttp: $message")
    }
}
