/*
 * Builds a DailyLiveChannel section by passing it, its movies and the resources to
 * FeedItemBuilder.addMovies, with listener.openMovie and listener.openGoodRankedMovieList as the
 * two callbacks. That helper creates every model.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class DailyLiveFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.DailyLiveChannel,
        resources: Resources,
        listener: FeedActionListener
    ) {
        FeedItemBuilder.addMovies(
            feed,
            this,
            feed.movies,
            resources,
            listener::openMovie,
            listener::openGoodRankedMovieList
        )
    }
}
