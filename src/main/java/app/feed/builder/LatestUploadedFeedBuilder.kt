package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import x0.a.a.p

/**
 * Adds the latest-uploaded movies through FeedItemBuilder, sending movie clicks to
 * LatestUploadedMovieClickRef and load-more to the listener.
 */
class LatestUploadedFeedBuilder {
    fun p.build(
        feed: Feed.LatestUploaded,
        resources: Resources,
        listener: FeedActionListener
    ) {
        FeedItemBuilder.addMovies(
            feed,
            this,
            feed.movies,
            resources,
            LatestUploadedMovieClickRef(listener),
            listener::onClickLatestUploadedLoadMore
        )
    }
}
