package dialogs

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.wallpaper.list.changeAllBoth2Favorites
import com.torvalia.wallpaper.db.AppDataBase
import com.torvalia.wallpaper.ui.db_list_wallpaper.history.HistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Clears the history: rows only in the history go, rows that are also favourites stay as favourites.
class ClearAllClickListener(private val activity: HistoryActivity, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                AppDataBase.db.wallpaperDao().clear()
            }
            changeAllBoth2Favorites()
            activity.loadData()
            dialog.dismiss()
        }
    }
}
