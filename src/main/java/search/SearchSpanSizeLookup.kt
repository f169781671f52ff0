package search

import androidx.recyclerview.widget.GridLayoutManager
import com.torvalia.wallpaper.MvsApp
import com.torvalia.wallpaper.ui.search.SearchResultActivity

/**
 * Sets each search result's span in a 6-span grid from its adapter view type.
 */
internal class SearchSpanSizeLookup(private val activity: SearchResultActivity): GridLayoutManager.SpanSizeLookup() {

    // Spans are counted out of a 6-column grid
    override fun getSpanSize(position: Int): Int {
        return activity.viewModel.adapter.getItemViewType(position).let { viewType ->
            when (viewType) {
                // With listColumnCount 3, a type 0 item takes 2 spans; with 4, integer division
                // gives 1.
                0 -> 6 / MvsApp.listColumnCount
                1 -> 6
                2 -> 6
                else -> 2
            }
        }
    }
}
