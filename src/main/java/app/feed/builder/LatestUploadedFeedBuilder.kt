package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

/**
 * Adds the latest-uploaded movies through FeedItemBuilder, sending movie clicks and load-more to
 * the listener.
 */
class LatestUploadedFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.LatestUploaded,
        resources: Resources,
        listener: FeedActionListener
    ) {
        FeedItemBuilder.addMovies(
            feed,
            this,
            feed.movies,
            resources,
            listener::openMovie,
            listener::openMovieList
        )
    }
}
