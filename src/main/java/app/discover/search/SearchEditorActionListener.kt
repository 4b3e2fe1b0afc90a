/*
 * Handles the keyboard's search action by running the activity view model's search when the
 * current query has non-blank text.
 */
package app.discover.search

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchActivity

/**
 * IMEの検索アクションが実行された時に、入力済みのクエリで検索をおこなうためのListener
 */
class SearchEditorActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                activity.viewModel.run {
                    val searchQuery = queryLiveData.value
                    // A null, empty or whitespace-only query starts no search, yet the action is
                    // still reported as handled.
                    if (!searchQuery.isNullOrBlank()) {
                        search()
                    }
                }
                true
            }
            else -> false
        }
    }
}
