/*
 * Builds a ComingUpRanking section by passing it, its movies and the resources to
 * FeedItemBuilder.addMovies, with listener.openMovie and listener.openTopMovieList as the two
 * callbacks.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class OnAirRankingFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.ComingUpRanking,
        resources: Resources,
        listener: FeedActionListener
    ) {
        FeedItemBuilder.addMovies(
            feed,
            this,
            feed.movies,
            resources,
            listener::openMovie,
            listener::openTopMovieList
        )
    }
}
