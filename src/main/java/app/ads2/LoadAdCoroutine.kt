/*
 * Fetches ads on the IO dispatcher, keeps only the first entry in adData and reports the outcome
 * to listener back on the caller's dispatcher.
 */
package app.ads2

import repository.AdsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppOpenAd.loadAd() {
    val response = withContext(Dispatchers.IO) {
        val repository = AdsRepository()
        repository.load(context, 1)
    }
    if (response == null) {
        listener?.onAdFailedToLoad()
        return
    }
    // A null list and an empty list both end as a failure.
    val data = response.data?.takeIf { it.isNotEmpty() }?.get(0)

    if (data == null) {
        listener?.onAdFailedToLoad()
        return
    }

    adData = data
    listener?.onAdLoaded(this)
}
