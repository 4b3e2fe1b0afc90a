/*
 * Builds a TagMovie section through FeedItemBuilder.addMovies with listener.openMovie as the first
 * callback. The second callback is a lambda, because it must also pass the section's tag on to
 * openTagMovies.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController

class PickupFeedBuilder {
    fun EpoxyController.build(feed: Feed.TagMovie, resources: Resources, listener: FeedActionListener) {
        FeedItemBuilder.addMovies(
            feed,
            this,
            feed.movies,
            resources,
            listener::openMovie,
            { listener.openTagMovies(it, feed.tag) }
        )
    }

}
