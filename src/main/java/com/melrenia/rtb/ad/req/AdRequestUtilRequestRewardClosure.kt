/*
 * Requests a rewarded video ad by trying the caller's sizes in list order on the IO dispatcher,
 * stopping at the first non-null response, then passes one result to the callback.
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

internal class AdRequestUtilRequestRewardClosure(
    private val callback: (AdResult) -> Unit,
    private val listVideoSize: List<AdSize>,
    private val context: Context,
    private val adUnitId: String,
    private val util: AdRequestUtil
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) {
            var entity: RTBReqEntity? = null
            var res: RTBResponseBean? = null
            // 按顺序请求各尺寸，拿到响应即停止
            for (adSize in listVideoSize) {
                val video = VideoGenerate(context)
                    .setSize(adSize.width, adSize.height)
                    .generate()
                entity = RTBReqEntityGenerate(context, RTB_TYPE_VIDEO).generate(video, adUnitId)
                res = util.doRequest(entity)
                if (res != null) {
                    break
                }
            }

            // If every size failed, the last request is dropped so that failed results carry no
            // entity.
            if (res == null) {
                entity = null
            }

            AdResult(res != null, entity, res, RTB_TYPE_VIDEO)
        }
        // Called exactly once, whether or not a size succeeded.
        callback(result)
    }
}
