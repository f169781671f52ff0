/*
 * Builds one bid request entity for a single ad unit, with the ad format fixed by adType at
 * construction. generate(adUnitId) creates a new request id, one impression, the app section and
 * the device section, while getImp fills only the format slot that matches adType. The typed
 * generate overloads first store the caller's Banner, Native or Video in a field and then
 * delegate, so that object replaces the default generator output. Device values are read from the
 * MvsAdManager singleton, which should be initialised before any call.
 */
package com.melrenia.rtb.entity_utils

import android.content.Context
import android.os.Build
import com.melrenia.rtb.MvsAdManager
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_BANNER
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_NATIVE
import com.melrenia.rtb.ad.AdConstants.RTB_TYPE_VIDEO
import com.melrenia.rtb.entity.RTBReqEntity
import com.melrenia.rtb.entity.base.App
import com.melrenia.rtb.entity.base.Banner
import com.melrenia.rtb.entity.base.Device
import com.melrenia.rtb.entity.base.Geo
import com.melrenia.rtb.entity.base.Imp
import com.melrenia.rtb.entity.base.Native
import com.melrenia.rtb.entity.base.Publisher
import com.melrenia.rtb.entity.base.User
import com.melrenia.rtb.entity.base.Video
import com.melrenia.rtb.util.CommonUtil
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.util.ScreenUtil
import java.util.Locale
import java.util.UUID

open class RTBReqEntityGenerate(private val context: Context, private val adType: Int) {
    /**
     * Caller-supplied format objects; each stays null until its overload runs, and once set it is
     * reused by every later generate call on this instance.
     */
    private var banner: Banner? = null
    private var native: Native? = null
    private var video: Video? = null

    private fun getApp(): App {
        val packageName = context.packageName

        // The app id and the publisher id are each a separate read of the current time in
        // milliseconds, so the two values can differ slightly.
        return App(
            id = System.currentTimeMillis().toString(),
            name = context.applicationInfo.loadLabel(context.packageManager).toString(),
            bundle = packageName,
            storeurl = "https://play.google.com/store/apps/details?id=${packageName}"
        ).apply {
            // domain reuses storeurl, the Play Store page built from the package name.
            domain = storeurl
            publisher = Publisher(System.currentTimeMillis().toString())
            ver = CommonUtil.versionName(context)
        }
    }

    private fun getBanner(): Banner {
        return banner ?: BannerGenerate(context).generate()
    }

    private fun getDevice(): Device {
        val ua = MvsAdManager.instance.ua
        // A null ua only logs an error; the device is still built with a null user agent.
        if (ua == null) {
            MyLog.e("You should call init(Context) in ${MvsAdManager::class.simpleName} first")
        }

        return Device(
            0,
            ua = ua,
            ip = MvsAdManager.instance.ip,
            ifa = MvsAdManager.instance.ifa,
            carrier = MvsAdManager.instance.carrier,
            language = Locale.getDefault().language,
            make = Build.BRAND,
            model = Build.MODEL,
            osv = Build.VERSION.RELEASE,
            js = 1
        ).apply {
            // Screen width and height come from ScreenUtil on every call.
            w = ScreenUtil.getScreenWidth(context)
            h = ScreenUtil.getScreenHeight(context)
            geo = getGeo()
        }
    }

    private fun getGeo() = Geo().apply {
        country = MvsAdManager.instance.country
        region = MvsAdManager.instance.region
    }

    private fun getImp(adUnitId: String): Imp {
        return Imp("1", adUnitId).apply {
            // The impression id is always "1" since only one impression is sent; an adType
            // matching none of the three constants fills no format.
            when (adType) {
                // banner
                RTB_TYPE_BANNER -> {
                    banner = getBanner()
                }

                // native
                RTB_TYPE_NATIVE -> {
                    native = getNative()
                }

                // video
                RTB_TYPE_VIDEO -> {
                    video = getVideo()
                }
            }
        }
    }

    private fun getNative(): Native {
        // Falls back to a freshly generated default native request when no Native was supplied.
        return native ?: NativeGenerate(context).generate()
    }

    private fun getUser(): User {
        return User(UUID.randomUUID().toString())
    }

    private fun getVideo(): Video {
        return video ?: VideoGenerate(context).generate()
    }

    fun generate(banner: Banner, adUnitId: String): RTBReqEntity {
        this@RTBReqEntityGenerate.banner = banner
        return generate(adUnitId)
    }

    fun generate(native: Native, adUnitId: String): RTBReqEntity {
        this@RTBReqEntityGenerate.native = native
        return generate(adUnitId)
    }

    fun generate(video: Video, adUnitId: String): RTBReqEntity {
        this@RTBReqEntityGenerate.video = video
        return generate(adUnitId)
    }

    /**
     * Every call yields a new random request id, even when a stored format object is reused.
     */
    fun generate(adUnitId: String): RTBReqEntity {
        val rtbReqPreId = UUID.randomUUID().toString()
        // getImp runs before the app and device sections are built, and it uses any format object
        // stored by the overloads.
        val imp = listOf(getImp(adUnitId))
        val app = getApp()
        val device = getDevice()
        getUser()
        return RTBReqEntity(
            id = rtbReqPreId,
            imp = imp,
            app = app,
            device = device,
            user = null
        )
    }
}
