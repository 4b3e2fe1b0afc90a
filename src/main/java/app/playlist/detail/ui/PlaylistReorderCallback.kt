/*
 * Lets Epoxy drag playlist rows and writes each move back into the view model's item list.
 */
package app.playlist.detail.ui

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyTouchHelper
import jp.co.bravolix.openrecviewapp.R

class PlaylistReorderCallback(private val viewModel: PlaylistDetailViewModel) : EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>() {

    override fun isDragEnabledForModel(model: EpoxyModel<*>?): Boolean {
        // Dragging is allowed only while loadingState holds true.
        return viewModel.loadingState.value
    }

    override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EpoxyModel<*>?, itemView: View?) {
        // Works on a copy and then assigns it, so observers see a new list; moving from 0 to 2 in
        // [a, b, c] gives [b, c, a]. A null list is left unchanged.
        viewModel.playlistItems.value?.toMutableList()?.apply {
            val item = removeAt(fromPosition)
            add(toPosition, item)
        }?.also {
            viewModel.playlistItems.value = it
        }
    }

    override fun onDragStarted(model: EpoxyModel<*>?, itemView: View?, adapterPosition: Int) {
        // Highlights the row while it is dragged; the release callback below restores base_bg.
        itemView?.setBackgroundResource(R.color.top_bg)
    }

    override fun onDragReleased(model: EpoxyModel<*>?, itemView: View?) {
        itemView?.setBackgroundResource(R.color.base_bg)
    }

}
