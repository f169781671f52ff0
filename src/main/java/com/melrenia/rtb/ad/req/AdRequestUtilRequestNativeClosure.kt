/*
 * Sends one native ad request on the IO dispatcher with a 1200x627 image size, then passes the
 * outcome to the callback after returning to the caller's context.
 */
package com.melrenia.rtb.ad.req

import android.content.Context

import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.entity_utils.NativeGenerate
import com.melrenia.rtb.entity_utils.RTBReqEntityGenerate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdRequestUtilRequestNativeClosure(
    private val callback: (AdResult) -> Unit,
    private val context: Context,
    private val adUnitId: String,
    private val util: AdRequestUtil
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adResult = withContext(Dispatchers.IO) {
            val native = NativeGenerate(context)
                .setImgSize(1200, 627)
                .generate()

            val rtbReqEntity = RTBReqEntityGenerate(context, RTB_TYPE_NATIVE).generate(native, adUnitId)
            val res = util.doRequest(rtbReqEntity)
            // Success means doRequest returned non-null; unlike the video closures, the request
            // entity is kept even when the request failed.
            AdResult(
                res != null,
                rtbReqEntity,
                res,
                RTB_TYPE_NATIVE
            )
        }
        callback(adResult)
    }
}
