/*
 * Adds a channel section to an Epoxy grid: one full-row header cell for the channel, then up to
 * two rows of movie cells. Because build is an EpoxyController extension, callers bring it into
 * scope with with(builder). Epoxy accepts add only while the controller is building its models,
 * and it shows models in the order they are added.
 */
package app.feed.builder

import android.content.res.Resources
import app.feed.Section as Feed
import app.ui.binding.ChannelLargeRowBindingModel as ChannelHeaderCell
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.EpoxyController

class ChannelFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.ChannelMovie,
        resources: Resources,
        listener: FeedActionListener
    ) {
        // The header is added before the movies so it sits above them. FullSpanSizeLookup makes it
        // fill its row alone.
        ChannelHeaderCell()
            .apply {
                id(feed.identifier, "channel")
                clickListener(MediaClickListener(feed, listener))
                setChannel(feed.channel)
                spanSizeOverride(FullSpanSizeLookup)
            }
            .let(this::add)

        val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
        // Keeps at most two rows of movies: with movie_cell_grid_num at 3, a feed of 10 movies
        // shows 6. Shorter lists show as they are, and an empty list leaves only the header.
        val movies = feed.movies.take(spanCount * 2)
        val prefix = "${feed.identifier}:movie"
        movies.forEach { vod ->
            ChannelItemCell()
                .apply {
                    // Prefixing the movie id with the section identifier keeps model ids apart
                    // when the same movie sits in another section.
                    id(vod.id, prefix)
                    clickListener(
                        MovieCellClickListener(
                            vod,
                            this@build,
                            prefix,
                            spanCount,
                            listener,
                            feed
                        )
                    )
                    spanSizeOverride(ChannelGridSpanSizeLookup(
                        vod,
                        this@build,
                        prefix,
                        spanCount,
                        listener,
                        feed
                    ))
                    setMovie(vod)
                }
                .let(this::add)
        }
    }
}
