/*
 * Converts a VAST duration of the form hours:minutes:seconds, with an optional part after a dot,
 * into milliseconds, giving 0 for null or unparsable input.
 */
package com.melrenia.rtb.vast3

object VASTUtil {

    fun parseDuration2MillSecond(expectTime: String?): Int {
        expectTime?: return 0
        return try {
            val temp: List<String>
            if (expectTime.contains(".")) {
                temp = expectTime.split(".")
                if (temp.size == 2) {
                    // The part after the dot is added as milliseconds as it stands: "00:01:05.250"
                    // gives 65000 + 250 = 65250.
                    parseHms2MillSecond(temp[0]) + temp[1].toInt()
                } else {
                    0
                }
            } else {
                parseHms2MillSecond(expectTime)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    private fun parseHms2MillSecond(expectTime: String): Int {
        return try {
            val temp = expectTime.split(":")
            var i: Int = 0
            // Anything other than exactly three colon-separated fields gives 0.
            if (temp.size == 3) {
                i = temp[0].toInt() * 60 * 60 * 1000 + temp[1].toInt() * 60 * 1000 + temp[2].toInt() * 1000
            }
            i
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
