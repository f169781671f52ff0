package search

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.torvalia.wallpaper.ui.search.SearchActivity

// The keyboard's search key: a keyword goes back to the results screen, an empty one is ignored.
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false
        }
        val keyword = activity.binding.input.text.toString().trim()
        if (keyword.isNotEmpty()) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("key_word", keyword))
            activity.finish()
        }
        return true
    }
}
