/*
 * Fills an Epoxy controller with one movie card per video, in list order, each card keyed by the
 * video id and bound to that video. Tapping a card hands the card's bound video to the caller's
 * listener. The tab argument does not affect what is added.
 */
package app.discover.movies

import android.view.View
import app.chat.model.VideoItem
import app.item.picker.OptionPicker
import app.ui.binding.MovieCardModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener

class MovieListBinder : OptionPicker {
    /**
     * Cards go in through controller.add, so pick has to run while the controller is building its
     * models, and videos with the same id produce models with the same id.
     */
    override fun pick(controller: EpoxyController, movies: List<VideoItem>, tab: String?, clickListener: (VideoItem) -> Unit) {
        movies.forEach { item ->
            MovieCardModel_()
                    .id(item.id)
                    .data(item)
                    .onClick(MovieModelClickHandler(item, controller, movies, clickListener))
                    .also { controller.add(it) }
        }
    }

    class MovieModelClickHandler(
            item: VideoItem,
            controller: EpoxyController?,
            private val list: List<VideoItem>,
            private val clickListener: (VideoItem) -> Unit)
        : OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> {

        /**
         * The video is read from the clicked model at tap time, not from the item given at
         * construction, so the listener gets whatever the card is bound to now.
         */
        override fun onClick(model: MovieCardModel_, parentView: DataBindingEpoxyModel.DataBindingHolder, clickedView: View, position: Int) {
            clickListener.invoke(model.data())
        }

    }

}
