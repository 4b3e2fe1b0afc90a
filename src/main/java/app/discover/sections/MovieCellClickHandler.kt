/*
 * Forwards a click on a channel item cell to a callback, passing the video bound to that cell.
 * Only the callback is kept, and the click path ignores the other constructor arguments.
 */
package app.discover.sections

import android.view.View
import app.chat.model.VideoItem
import app.ui.binding.ChannelItemCell as ChannelItemCell_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener

internal class MovieCellClickHandler(
        item: VideoItem,
        controller: EpoxyController?,
        id: String,
        columnNum: Int,
        private val clickedCallback: (VideoItem) -> Unit
) : OnModelClickListener<ChannelItemCell_, DataBindingEpoxyModel.DataBindingHolder> {

    override fun onClick(model: ChannelItemCell_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
        // The video is read from the model at click time, so a recycled cell reports the video it
        // currently shows.
        clickedCallback(model.data())
    }

}
