/*
 * Builds the unlock dialog and hands the choice to the callback given to show. The watch-ad button
 * calls it with adOption and dismisses the dialog itself; the share and diamond buttons use
 * listeners that receive this holder and a code.
 */
package reward

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import app.events.ActionClickListener2
import app.events.MenuClickListener
import cn.phonor.ctsfjdtbzjx.R

// The unlock choice of a wallpaper: watch an ad, share it, or pay diamonds.
class ShareDialogHolder {
    @JvmField
    val adOption = 1
    @JvmField
    val shareOption = 2
    @JvmField
    val diamondOption = 3
    @JvmField
    var callback: ((Int) -> Unit)? = null
    @JvmField
    var dialog: Dialog? = null

    fun show(activity: Activity, callback: (Int) -> Unit) {
        this.callback = callback
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_unlock_wallpaper)
        dialog.findViewById<TextView>(R.id.watch_ad).setOnClickListener {
            this.callback?.invoke(adOption)
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.share).setOnClickListener(MenuClickListener(this, 3))
        dialog.findViewById<TextView>(R.id.use_diamond).setOnClickListener(ActionClickListener2(this, 2))
        // Each show replaces the stored callback and dialog, so the holder only reaches the latest
        // dialog.
        this.dialog = dialog
        dialog.show()
    }
}
