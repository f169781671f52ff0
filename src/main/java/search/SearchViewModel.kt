/*
 * Adds an observable search keyword to the shared wallpaper list view model.
 */
package search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.adapter.BaseWallpaperListViewModel

class SearchViewModel(app: Application) : BaseWallpaperListViewModel(app) {
    val keyword = MutableLiveData<String>("")
}
