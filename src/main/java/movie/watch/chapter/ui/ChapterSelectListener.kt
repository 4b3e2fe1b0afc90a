/*
 * Handles a spinner pick by looking up the chosen ChapterItem in the spinner's adapter. It then
 * pushes that chapter's position into the view model reached through the owner. The owner must be
 * a VideoControlsHolder whose host is a VideoInfoTitleBinding, or the casts throw.
 */
package movie.watch.chapter.ui

import app.databinding2.VideoInfoTitleBinding
import app.video.controls.VideoControlsHolder
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner

class ChapterSelectListener(
    val spinner: TextSpinner,
    val owner: ChapterAdapter.Callback
) : TextSpinner.UserInteractionListener {
    override fun onUserInteraction(position: Int, fromUser: Boolean) {
        // Stops silently when there is no adapter or the entry is not a ChapterItem.
        val item = spinner.adapter?.getItem(position) as? ChapterItem ?: return
        val chapter = item.chapter
        ((owner as VideoControlsHolder).host as VideoInfoTitleBinding).viewModel?.let { viewModel ->
            viewModel.updateCurrentChapter(chapter.position)
            viewModel.positionLiveData.setValue(chapter.position)
        }
    }
}
