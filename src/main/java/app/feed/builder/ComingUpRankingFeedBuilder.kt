/*
 * Builds a PickupMovie section by passing it, its movies and the resources to
 * FeedItemBuilder.addMovies, with listener.openMovie and listener.openRankedMovieList as the two
 * callbacks. All models come from that helper.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class ComingUpRankingFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.PickupMovie,
        resources: Resources,
        listener: FeedActionListener
    ) {
        FeedItemBuilder.addMovies(
            feed,
            this,
            feed.movies,
            resources,
            listener::openMovie,
            listener::openRankedMovieList
        )
    }
}
