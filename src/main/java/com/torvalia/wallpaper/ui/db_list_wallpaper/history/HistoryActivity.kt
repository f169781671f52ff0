/*
 * Lists history entries through the shared DbListActivity with page type 1 and adds a delete-all
 * dialog. The dialog shows an inflated dialog_delete_all view, and its cancel and clear buttons
 * each get their own listener built with the dialog.
 */
package com.torvalia.wallpaper.ui.db_list_wallpaper.history

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import cn.phonor.ctsfjdtbzjx.R

import app.events.ActionClickListener

import app.wallpaper.list.DbListActivity

import dialogs.ClearAllClickListener

class HistoryActivity : DbListActivity() {
    override val pageType: Int
        get() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun showDeleteAllDialog() {
        val dialog = Dialog(this)
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_delete_all, null)
        dialog.setContentView(view)
        dialog.findViewById<TextView>(R.id.cancel)
            .setOnClickListener(ActionClickListener(dialog, 3))
        dialog.findViewById<TextView>(R.id.clear)
            .setOnClickListener(ClearAllClickListener(this, dialog))
        dialog.show()
        // dialog.window may be null, so the transparent background is set with a safe call.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
