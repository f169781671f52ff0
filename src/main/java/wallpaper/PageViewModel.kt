/*
 * A list view model whose category is set to 2 when created.
 */
package wallpaper

import android.app.Application
import app.ui.adapter.BaseWallpaperListViewModel

class PageViewModel(app: Application) : BaseWallpaperListViewModel(app) {
    init {
        category = 2
    }
}
