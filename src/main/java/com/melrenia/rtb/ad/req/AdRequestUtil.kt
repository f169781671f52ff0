/*
 * Requests ads from a real-time bidding service and reports the outcome through a callback. Each
 * public method launches a coroutine on one shared main-dispatcher scope. The banner path builds
 * its request entities on the IO dispatcher, tries them in a fixed order and keeps the first that
 * gets a response. doRequest is the shared network step: it tries each configured endpoint in
 * turn, then rewrites macros in the first bid's markup and notice URL. The reward, native and
 * interstitial paths pass their coroutine bodies to closure classes, which receive this instance.
 */
package com.melrenia.rtb.ad.req

import android.content.Context
import com.melrenia.rtb.MvsAdManager
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_BANNER
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.ad.AdSize
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity_utils.BannerGenerate
import com.melrenia.rtb.entity_utils.NativeGenerate
import com.melrenia.rtb.entity_utils.RTBReqEntityGenerate
import com.melrenia.rtb.entity_utils.VideoGenerate
import com.melrenia.rtb.model.RTBResponseBean
import com.melrenia.rtb.net.AdBidRequest
import com.melrenia.rtb.util.MacroReplaceUtil
import com.melrenia.rtb.util.MyLog
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AdRequestUtil {

    /**
     * Shared by every request from this instance; blocking work switches to Dispatchers.IO, so the
     * banner callback still runs on the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    fun requestBanner(context: Context,adUnitId:String,w:Int,h:Int, callback: (AdResult) -> Unit) {
        //按优先级顺序依次请求
        scope.launch {
            // Building the entities and making the network calls both happen on IO, and the
            // block's AdResult is handed back to the main coroutine.
            val result: AdResult = withContext(Dispatchers.IO) {
                val bannerAssets = BannerGenerate(context).setSize(w,h).generate()
                val nativeAssets = NativeGenerate(context).setImgSize(w,h).generate()
                val videoAssets = VideoGenerate(context).setSize(w,h).generate()

                //不同格式，请替换entity_utils对应填充数据
                //广告类型：3 视频，2 原生，1 横幅
                val entityList = listOf(
                    RTBReqEntityGenerate(context, RTB_TYPE_VIDEO).generate(videoAssets, adUnitId),
                    RTBReqEntityGenerate(context, RTB_TYPE_NATIVE).generate(nativeAssets, adUnitId),
                    RTBReqEntityGenerate(context, RTB_TYPE_BANNER).generate(bannerAssets, adUnitId)
                )

                var actualEntity: RTBReqEntity? = null
                var responseBean: RTBResponseBean? = null
                var adType = 0
                // Entities are tried as video, native, then banner, and adType comes from the list
                // position: index 0 gives 3, index 1 gives 2, index 2 gives 1. If every attempt
                // returns null, adType stays 0.
                for ((index,entity) in entityList.withIndex()) {
                  val bean = doRequest(entity)
                    if (bean!=null) {
                        actualEntity = entity
                        responseBean = bean
                        adType = entityList.size - index
                        break
                    }
                }

                // Success is true only when some entity received a response.
                AdResult(responseBean != null, actualEntity, responseBean, adType)
            }
           //回调
            callback(result)
        }

    }


    fun requestReward(context: Context, adUnitId: String, callback: (AdResult) -> Unit) {
        // These candidate sizes are handed to the reward closure together with the callback.
        val listReward = listOf<AdSize>(
            AdSize(320, 250),
            AdSize(320, 480),
            AdSize(1920, 1080),
            AdSize(1024, 768)
        )

        scope.launch(block = AdRequestUtilRequestRewardClosure(callback, listReward, context, adUnitId, this))
    }

    fun requestNative(context: Context, adUnitId: String, callback: (AdResult) -> Unit) {
        scope.launch(block = AdRequestUtilRequestNativeClosure(callback, context, adUnitId, this))
    }

    fun requestInstl(context: Context, adUnitId: String, callback: (AdResult) -> Unit) {
        scope.launch(block = AdRequestUtilRequestInstlClosure(callback, context, adUnitId, this))
    }






    internal suspend
    /**
     * Returns null without any network call when the device IP is missing or empty, or when no bid
     * URLs are configured.
     */
    fun doRequest(rtbReqEntity: RTBReqEntity): RTBResponseBean? {


        //检测ip，无ip，广告请求无意义
        if (rtbReqEntity.device?.ip.isNullOrEmpty()) return null
        val urls = MvsAdManager.instance.rtbUrls
        if (urls.isEmpty()) {
            MyLog.e("Have you call init(context) when you start app, or network is connectable?")
            return null
        }
        //解析相关URL
        var rtbResponseBean: RTBResponseBean? = null
        // Endpoints are tried in list order, and the first non-null response stops the loop.
        for (url in urls) {
            // A malformed entry throws here, and nothing in this method catches it.
            val urlObj = URL(url)
            //获取基础url
            val baseUrl = "${urlObj.protocol}://${urlObj.authority}/"
            //获取path
            val path = urlObj.path
            //获取query
            val queryMap = HashMap<String, String>()
            // Pairs are split without URL decoding. "a=1&b" yields only a=1, "k=x=y" keeps just
            // "x", and for a repeated key the last value wins.
            urlObj.query?.split("&")?.forEach {
                val q = it.split("=")
                if (q.size > 1) queryMap[q[0]] = q[1]
            }

            //发起广告请求
            val adBidRequest = AdBidRequest()
            rtbResponseBean = adBidRequest.bidAd(baseUrl, path, queryMap, rtbReqEntity)
            if (rtbResponseBean != null) break
        }

        if (rtbResponseBean == null) return null
        //替换adm中的宏
        try {
            // Only the first bid of the first seatbid is rewritten. An empty list throws inside
            // the try, so the response is returned without replacement.
            rtbResponseBean.seatbid?.get(0)?.bid?.get(0)?.adm?.let {
                rtbResponseBean.seatbid?.get(0)?.bid?.get(0)?.adm =
                    MacroReplaceUtil.replaceMacro(
                        it,
                        rtbReqEntity,
                        rtbResponseBean
                    )
            }
            //替换宏
            rtbResponseBean.seatbid?.get(0)?.bid?.get(0)?.nurl?.let {
                rtbResponseBean.seatbid?.get(0)?.bid?.get(0)?.nurl =
                    MacroReplaceUtil.replaceMacro(
                        it,
                        rtbReqEntity,
                        rtbResponseBean
                    )
            }
        } catch (e: Exception) {

        }
        // The response is returned even when macro replacement failed.
        return rtbResponseBean
    }
}
