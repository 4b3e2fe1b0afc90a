/*
 * Forwards taps on movie cards in the movie search results. It takes the VideoItem bound to the
 * tapped model and passes it to onMovieClicked on the controller's listener.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.movie

import android.view.View
import app.chat.model.VideoItem
import app.ui.binding.MovieCardModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

internal class MovieClickListener(
    private val item: VideoItem,
    private val controller: SearchResultMovieController
) : OnModelClickListener<MovieCardModel_, DataBindingEpoxyModel.DataBindingHolder> {
  override fun onClick(model: MovieCardModel_, view: DataBindingEpoxyModel.DataBindingHolder?, clickedView: View?, position: Int) {
    controller.listener.onMovieClicked(model.data())
  }
}
