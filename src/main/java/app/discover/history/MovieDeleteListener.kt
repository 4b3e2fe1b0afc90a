/*
 * Handles the positive button of the delete dialog by asking the fragment's view model to delete
 * the movie captured when the dialog was built; which is ignored.
 */
package app.discover.history

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.chat.model.VideoItem
import kotlinx.coroutines.launch

/**
 * 視聴履歴のアイテム削除ダイアログリスナー
 */
class MovieDeleteListener(
        private val fragment: HistoryFragment,
        private val movie: VideoItem) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        viewModel.delete(movie)
    }
}
