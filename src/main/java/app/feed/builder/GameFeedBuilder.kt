/*
 * Adds a popular-game section to an Epoxy controller: a header, followed by up to two rows of game
 * cells, each with its own click listener and span lookup. The grid width comes from a resource
 * integer. The header gets a load-more click only when the section holds more games than are
 * shown.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.headerModel
import app.ui.binding.GameCell
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.EpoxyController
import app.feed.Section as Feed

class GameFeedBuilder {
    fun EpoxyController.build(
        feed: Feed,
        resources: Resources,
        listener: FeedActionListener
    ) {
        // Any other Section subtype throws ClassCastException here.
        val section = feed as Feed.PopularGame
        val spanCount = resources.getInteger(R.integer.game_cell_grid_num)
        // At most two rows are shown; the header offers "load more" when items were cut.
        val items = section.games.take(spanCount * 2)
        // With spanCount 3 and 10 games, items holds 6 and expandable is true; with 5 games, items
        // holds 5 and expandable is false.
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

        // Cell ids pair each game id with this prefix, which carries the section identifier, so
        // the same game in a section with another identifier is keyed apart.
        val prefix = "${section.identifier}:game"
        items.forEach { item ->
            GameCell()
                .id(item.game.id, prefix)
                .game(item)
                .onClick(
                    GameItemClickListener(
                        item,
                        this,
                        prefix,
                        spanCount,
                        listener,
                        section
                    )
                )
                .spanSizeOverride(
                    GameItemSpanSizeLookup(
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
    }
}
