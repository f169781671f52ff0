/*
 * Adds each vertical scroll delta to the fragment's scrollOffset, then sets loadMoreState true
 * only while that offset exceeds half the screen height.
 */
package wallpaper

import androidx.recyclerview.widget.RecyclerView
import app.wallpaper.support.ScreenUtils

class WallpaperScrollTracker(private val fragment: WallpaperListFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.scrollOffset += dy
        fragment.viewModel.loadMoreState.value = fragment.scrollOffset > ScreenUtils.screenHeight / 2
    }
}
