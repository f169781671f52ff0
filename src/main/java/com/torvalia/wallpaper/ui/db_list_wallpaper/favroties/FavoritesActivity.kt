package com.torvalia.wallpaper.ui.db_list_wallpaper.favroties

import app.wallpaper.list.DbListActivity

class FavoritesActivity : DbListActivity() {
    override val pageType: Int
        get() = 2

    override fun showDeleteAllDialog() {
        // Favorites don't have delete all functionality
    }
}
