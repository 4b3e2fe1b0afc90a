/*
 * Adds a featured popular-game section to an Epoxy controller: a header, up to four rows of game
 * cells, and, when games were cut off, a load-more model at the bottom. The header click and the
 * bottom model both lead to openPopularGames through the same nullable action, so they appear or
 * stay absent together. Each game cell gets its own click listener and span lookup.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.LoadMoreModel
import app.base.headerModel
import app.ui.binding.GameCell
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedClickListener
import feed.ui.actions.FeedItemBuilder
import feed.ui.actions.IdentitySpanSizer
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.EpoxyController
import app.feed.Section as Feed

class PopularGameFeedBuilder {
    fun EpoxyController.build(
        feed: Feed,
        resources: Resources,
        listener: FeedActionListener
    ) {
        // Only Feed.FeaturePopularGame is accepted; other subtypes throw ClassCastException.
        val section = feed as Feed.FeaturePopularGame
        val spanCount = resources.getInteger(R.integer.game_cell_grid_num)
        // At most four rows are shown; the rest is reachable through "load more".
        val items = section.games.take(spanCount * 4)
        // With spanCount 3 and 14 games, 12 are kept, so expandable is true; with 12 or fewer, all
        // are kept and no load-more appears.
        val expandable = items.size < section.games.size


        val loadMoreAction =
            if (expandable) listener::openPopularGames
            else null

        headerModel {
            id(section.id, "header")
            title(section.label)
            loadMoreAction?.let { action ->
                onClick(
                    FeedItemBuilder.HeaderClickHandler(
                        action,
                        this@headerModel,
                        section,
                        action
                    )
                )
            }
            spanSizeOverride(FeedItemBuilder.HeaderSpanSizer)
        }

        // The prefix ties cell ids to this section, so the same game in a section with another
        // identifier is keyed apart.
        val prefix = "${section.identifier}:game"
        items.forEach { item ->
            GameCell()
                .id(item.game.id, prefix)
                .game(item)
                .onClick(
                    ChannelItemClickListener(
                        item,
                        this,
                        prefix,
                        spanCount,
                        listener,
                        section
                    )
                )
                .spanSizeOverride(
                    PickupGridSpanSizeLookup(
                        item,
                        this,
                        prefix,
                        spanCount,
                        listener,
                        section
                    )
                )
                .also { add(it) }
        }

        // Runs only when loadMoreAction is non-null, and the model's span comes from
        // IdentitySpanSizer rather than the header's sizer.
        loadMoreAction?.also { action ->
            LoadMoreModel().id(section.id, "bottom_load_more")
                .onClick(
                    FeedClickListener(
                        section,
                        action
                    )
                )
                .spanSizeOverride(IdentitySpanSizer)
                .also { add(it) }
        }
    }
}
