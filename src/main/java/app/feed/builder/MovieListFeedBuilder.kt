/*
 * Builds an on-air ranking section as a header, up to four grid rows of movie cells and, when some
 * movies are cut off, a load-more footer. The header receives the same nullable load-more callback
 * that decides whether the footer is added.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.LoadMoreCell
import app.feed.Section as Feed
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedClickListener
import feed.ui.actions.FeedItemBuilder
import feed.ui.actions.IdentitySpanSizer
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.EpoxyController

class MovieListFeedBuilder {
    fun EpoxyController.build(
        feed: Feed.OnAirRanking,
        resources: Resources,
        listener: FeedActionListener
    ) {
        val spanCount = resources.getInteger(R.integer.movie_cell_grid_num)
        val movies = feed.movies.take(spanCount * 4)
        // Non-null only when movies were dropped. With spanCount 3, a list of 15 movies keeps 12
        // and yields openPopularOnAirLives, while 12 or fewer yield null. An empty list gives a
        // header alone with a null callback.
        val loadMoreListener = listener::openPopularOnAirLives.takeIf { movies.size < feed.movies.size }
        FeedItemBuilder.addHeader(feed, this, loadMoreListener)
        val prefix = "${feed.identifier}:movie"
        movies.forEach { vod ->
            ChannelItemCell()
                .apply {
                    // The section-identifier prefix keeps these ids distinct from the same movie's
                    // ids in other sections.
                    id(vod.id, prefix)
                    clickListener(
                        MovieItemClickListener(
                            vod,
                            this@build,
                            prefix,
                            spanCount,
                            listener,
                            feed
                        )
                    )
                    spanSizeOverride(
                        RankingGridSpanSizeLookup(
                            vod,
                            this@build,
                            prefix,
                            spanCount,
                            listener,
                            feed
                        )
                    )
                    setMovie(vod)
                }
                .let(this::add)
        }
        // Only a truncated list gets the footer. Its click wraps the section and
        // openPopularOnAirLives in a FeedClickListener.
        if (loadMoreListener != null) {
            LoadMoreCell().apply {
                id(feed.id, "bottom_load_more")
                clickListener(FeedClickListener(feed, loadMoreListener))
                spanSizeOverride(IdentitySpanSizer)
            }.let(this::add)
        }
    }
}
