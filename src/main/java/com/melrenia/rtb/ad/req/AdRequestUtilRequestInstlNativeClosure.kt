/*
 * Coroutine body that asks for a native ad with a single image size, 1200 by 627. It builds native
 * assets with NativeGenerate, wraps them in a native-type request entity for the ad unit and sends
 * it through adRequestUtil.doRequest. The loop has the same shape as the banner closure but ends
 * after its one size.
 */
package com.melrenia.rtb.ad.req

import android.content.Context
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.ad.AdSize
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity_utils.NativeGenerate
import com.melrenia.rtb.entity_utils.RTBReqEntityGenerate
import com.melrenia.rtb.model.RTBResponseBean
import kotlinx.coroutines.CoroutineScope

/**
 * 实现方法，可根据实际情况进行尺寸轮换
 *
 */
internal class AdRequestUtilRequestInstlNativeClosure(
    private val context: Context,
    private val adUnitId: String,
    private val adRequestUtil: AdRequestUtil
) : suspend (CoroutineScope) -> AdResult {

    override suspend fun invoke(coroutineScope: CoroutineScope): AdResult {
        val requestSize = listOf<AdSize>(
            AdSize(1200, 627)
        )

        var actualEntity: RTBReqEntity? = null
        var responseBean: RTBResponseBean? = null
        for (size in requestSize) {
            val nativeAssets = NativeGenerate(context).setImgSize(size.width,size.height).generate()
            val entity = RTBReqEntityGenerate(context, RTB_TYPE_NATIVE).generate(nativeAssets, adUnitId)
            val bean = adRequestUtil.doRequest(entity)
            if (bean!=null) {
                actualEntity = entity
                responseBean = bean
                break
            }
        }
        // A null response gives a failed AdResult with a null entity and a null response.
        return AdResult(responseBean != null, actualEntity, responseBean, RTB_TYPE_NATIVE)
    }
}
