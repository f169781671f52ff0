package gif

import android.app.Application
import app.ui.adapter.BaseWallpaperListViewModel

/**
 * The home list: the Feature category under the home header tiles.
 */
class HomeListViewModel(app: Application) : BaseWallpaperListViewModel(app) {
    init {
        hasHeader = true
        category = 4
    }
}
