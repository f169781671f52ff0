/*
 * Collects unrelated media and networking helpers with no state shared between them. The helpers
 * are a Lottie attribute id table, a close helper that keeps the first failure, an argument check,
 * and a blocking HTTP POST that returns the response bytes. It also builds AVC and HEVC codec
 * strings and provides a suspend pump that forwards channel elements to a collector. Only
 * hevcCodecString reads another member, the profileNames table.
 */
package app.codec

import cn.phonor.ctsfjdtbzjx.R
import oc.f_2
import oc.i_2
import pc.e_2
import pc.p_2
import y3.l0_2
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.CancellationException

object MediaUtils {
    /**
     * When this array is passed to obtainStyledAttributes, each value is read back by its position
     * here, so reordering entries changes those indices.
     */
    val lottieAttrs = intArrayOf(
        R.attr.lottie_autoPlay,
        R.attr.lottie_cacheComposition,
        R.attr.lottie_clipToCompositionBounds,
        R.attr.lottie_colorFilter,
        R.attr.lottie_defaultFontFileExtension,
        R.attr.lottie_enableMergePathsForKitKatAndAbove,
        R.attr.lottie_fallbackRes,
        R.attr.lottie_fileName,
        R.attr.lottie_ignoreDisabledSystemAnimations,
        R.attr.lottie_imageAssetsFolder,
        R.attr.lottie_loop,
        R.attr.lottie_progress,
        R.attr.lottie_rawRes,
        R.attr.lottie_renderMode,
        R.attr.lottie_repeatCount,
        R.attr.lottie_repeatMode,
        R.attr.lottie_speed,
        R.attr.lottie_url,
        R.attr.lottie_useCompositionFrameRate
    )

    var instance: MediaUtils?=null

    val startCode=byteArrayOf(0,0,0,1)

    /**
     * Without a pending cause, a close failure propagates. With one, the close failure is attached
     * to the cause as suppressed and swallowed, so the caller's original exception stays the one
     * thrown.
     */
    fun closeFinally(closeable: Closeable?, cause: Throwable?) {
        if(closeable!=null)if (cause == null)closeable.close() else {try {closeable.close()} catch (closeException: Throwable) {cause.addSuppressed(closeException)}}
    }

    fun checkArgument(expression: Boolean) {
        if (!expression) throw IllegalArgumentException()
    }

    /**
     * Returns the whole response body only for status 200. Any other status, a malformed URL or
     * any I/O failure yields null.
     */
    fun upload(uploadUrl: String, body: ByteArray): ByteArray?{
        var connection:HttpURLConnection?=null
        return try{
            // A malformed URL leaves null here, so the url!! below throws inside the try and the
            // method returns null.
            val url = try{URL(uploadUrl)}catch(e: Throwable){null}
            if ("https".equals(url!!.protocol.lowercase(Locale.getDefault()))) {
            }
            connection = url!!.openConnection() as HttpURLConnection
            connection.setRequestProperty("Content-Type", "application/octet-stream")

            //读取超时为5秒
            connection.setConnectTimeout(10000)
            connection.setReadTimeout(5000)
            connection.doOutput = true
            connection.requestMethod = "POST"

            // doOutput and the request method must already be set, because opening the stream
            // connects and later changes would throw.
            val out = connection.outputStream

            out.write(body)

            out.flush()

            if (connection.responseCode == 200) {
                val inputStream = connection.inputStream
                val baos = ByteArrayOutputStream()
                val buf = ByteArray(1024)
                var len: Int = -1
                // Copies in 1024-byte chunks until read returns -1; a 2500-byte body arrives as
                // 1024, 1024 and 452 bytes.
                while (inputStream.read(buf, 0, buf.size).also { len = it } != -1) baos.write(buf, 0, len)
                baos.toByteArray()
            } else null
        }catch(e:Throwable){
            null
        }finally{
            // Runs on every path, including failures after the connection was opened.
            connection?.disconnect()
        }
    }

    /**
     * Example: profile 100, compatibility 0, level 40 gives "avc1.640028".
     */
    fun avcCodecString(profile: Int, compatibility: Int, level: Int) = "avc1.%02X%02X%02X".format(profile, compatibility, level)

    /**
     * Index 0 adds no prefix; a profile space above 3 throws ArrayIndexOutOfBoundsException.
     */
    val profileNames = arrayOf("", "A", "B", "C")

    fun hevcCodecString(generalProfileSpace: Int, generalTierFlag: Boolean, profile: Int, compatibility: Int, constraints: IntArray, level: Int): String {
        val result = StringBuilder(l0_2.m("hvc1.%s%d.%X.%c%d", profileNames[generalProfileSpace], profile, compatibility, if (generalTierFlag) 'H' else 'L', level))
        // Scans from the end for the last non-zero constraint so trailing zeros are dropped;
        // constraints [0x90,0,0,0,0,0] append only ".90", and all zeros append nothing.
        for (last in constraints.indices.reversed()) {
            if (constraints[last] != 0) {
                for (c in 0..last) result.append(".%02X".format(constraints[c]))
                break
            }
        }
        return result.toString()
    }

    // Emits every element received from the channel until it is closed; when consume is set,
    // the channel is cancelled afterwards, with the failure if there was one.
    suspend fun <T> emitAllFromChannel(collector: e_2<T>, channel: f_2<T>, consume: Boolean) {
        // A collector of type p_2 is rejected with NullPointerException before anything is
        // received.
        if (collector is p_2) throw NullPointerException()
        var cause: Throwable? = null
        try {
            while (true) {
                val result = channel.n()
                val holder = result.a_5
                // A holder of type i_2.a_2 ends the loop; its own a_5, if non-null, is rethrown,
                // otherwise the loop exits normally.
                if (holder is i_2.a_2) {
                    val closeCause = holder.a_5
                    if (closeCause != null) throw closeCause
                    break
                }
                collector.emit(result.a())
            }
        } catch (e: Throwable) {
            cause = e
            throw e
        } finally {
            if (consume) {
                var cancellation: CancellationException? = null
                if (cause != null) {
                    // A CancellationException is passed on as is, other failures are wrapped with
                    // the original as cause, and normal completion passes null.
                    cancellation = cause as? CancellationException
                    if (cancellation == null) {
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(cause)
                    }
                }
                channel.a(cancellation)
            }
        }
    }


}
