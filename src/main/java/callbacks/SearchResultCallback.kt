package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torvalia.wallpaper.ui.search.SearchResultActivity
import search.FinishRefreshAction

// The keyword from the search screen starts a new search; leaving it with no results shown closes this screen.
class SearchResultCallback(private val activity: SearchResultActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val keyword = result.data?.getStringExtra("key_word")
        val viewModel = activity.viewModel
        if (result.resultCode == Activity.RESULT_OK && !keyword.isNullOrEmpty()) {
            viewModel.keyword.value = keyword
            viewModel.page = 1
            viewModel.getListWallpaper(true, keyword, FinishRefreshAction(activity.binding.refreshLayout))
        } else if (viewModel.wallpapers.isEmpty()) {
            activity.finish()
        }
    }
}
