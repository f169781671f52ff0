/*
 * Adding 0.5 before truncation rounds the result: 3 dp at density 1.5 gives 5.
 */
package com.melrenia.rtb.util

import android.content.Context

object DpUtil {

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
