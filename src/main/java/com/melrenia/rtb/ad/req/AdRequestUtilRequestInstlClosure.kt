/*
 * Requests an interstitial ad in three stages and delivers exactly one result to the callback.
 * Video requests at four sizes are tried in order on the IO dispatcher; if none succeeds, the
 * native closure runs, then the banner closure. The first success is delivered at once, otherwise
 * the banner stage's failed result is.
 */
package com.melrenia.rtb.ad.req

import android.content.Context

import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.ad.AdSize
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity_utils.RTBReqEntityGenerate
import com.melrenia.rtb.entity_utils.VideoGenerate
import com.melrenia.rtb.model.RTBResponseBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 插屏请求：依次尝试三轮请求，任一轮成功即回调，否则回调最后一轮的结果
 */
internal class AdRequestUtilRequestInstlClosure(
    private val callback: (AdResult) -> Unit,
    private val context: Context,
    private val adUnitId: String,
    private val util: AdRequestUtil
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var result = withContext(Dispatchers.IO) {
            var entity: RTBReqEntity? = null
            var res: RTBResponseBean? = null
            // 按顺序请求各尺寸，拿到响应即停止
            for (adSize in listOf(
                AdSize(320, 250),
                AdSize(320, 480),
                AdSize(1920, 1080),
                AdSize(1024, 768),
            )) {
                // A new generator per size, so no earlier setting carries over.
                val video = VideoGenerate(context)
                    .setSize(adSize.width, adSize.height)
                    .generate()
                entity = RTBReqEntityGenerate(context, RTB_TYPE_VIDEO).generate(video, adUnitId)
                // A null response means this size failed, and the loop moves on to the next size.
                res = util.doRequest(entity)
                if (res != null) {
                    break
                }
            }

            // Otherwise entity would still hold the last failed request (1024x768); a failed
            // result carries none.
            if (res == null) {
                entity = null
            }

            AdResult(res != null, entity, res, RTB_TYPE_VIDEO)
        }
        if (result.success) {
            callback(result)
            return
        }

        // The closure object is itself the withContext block, and its AdResult replaces the video
        // one.
        result = withContext(Dispatchers.IO, AdRequestUtilRequestInstlNativeClosure(context, adUnitId, util))
        if (result.success) {
            callback(result)
            return
        }

        result = withContext(Dispatchers.IO, AdRequestUtilRequestInstlBannerClosure(context, adUnitId, util))
        if (result.success) {
            callback(result)
            return
        }
        // Reached only when every stage failed.
        callback(result)
    }
}
