/*
 * Shows a short toast from a string resource, with its form chosen by Android version.
 */
package app.wallpaper.support

import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.phonor.ctsfjdtbzjx.R
import com.torvalia.wallpaper.MvsApp

object ToastUtils {
    @JvmStatic
    fun showToast(resId: Int) {
        val context = MvsApp.AppAccessor.getInstance()
        val text = context.getString(resId)
        // From API 30 custom toast views are deprecated and blocked in the background, so the
        // stock toast is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            val toast = Toast(context)
            // The layout must contain a TextView with id tv_toast, or the cast throws.
            toast.view = View.inflate(context, R.layout.toast, null)
            (toast.view?.findViewById<View>(R.id.tv_toast) as TextView).text = text
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.duration = Toast.LENGTH_SHORT
            toast.show()
        }
    }
}
