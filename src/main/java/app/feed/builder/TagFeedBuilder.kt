package app.feed.builder

import android.content.res.Resources
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import com.airbnb.epoxy.EpoxyController
import app.feed.Section as Feed

class TagFeedBuilder {
    fun EpoxyController.build(
        feed: Feed,
        resources: Resources,
        listener: FeedActionListener
    ) {
        // The cast throws ClassCastException unless the feed is a FeatureTag.
        val section = feed as Feed.FeatureTag
        // addTags builds the tag cells, and a tap on a tag goes to listener.openTagMovies.
        FeedItemBuilder.addTags(
            section,
            this,
            section.tags,
            resources,
            listener::openTagMovies
        )
    }
}
