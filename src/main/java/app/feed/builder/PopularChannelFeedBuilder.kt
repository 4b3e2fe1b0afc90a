/*
 * Adds a popular-channel section to an Epoxy controller: a header, then at most two rows of
 * channel cells. Each cell gets a GameCellClickListener, which opens the tapped channel as a
 * recommended item, and a GameSpanSizeLookup for its span. The header's load-more click, which
 * leads to openPopularChannels, is attached only when some channels were cut off.
 */
package app.feed.builder

import android.content.res.Resources
import app.base.headerModel
import app.ui.binding.ChannelCell
import feed.ui.actions.FeedActionListener
import feed.ui.actions.FeedItemBuilder
import jp.co.bravolix.openrecviewapp.R
import com.airbnb.epoxy.EpoxyController
import app.feed.Section as Feed

class PopularChannelFeedBuilder {
    fun EpoxyController.build(
        feed: Feed,
        resources: Resources,
        listener: FeedActionListener
    ) {
        // Throws ClassCastException if called with any other Section subtype.
        val section = feed as Feed.PopularChannel
        val spanCount = resources.getInteger(R.integer.channel_cell_grid_num)
        // At most two rows are shown; the header offers "load more" when items were cut.
        val items = section.channels.take(spanCount * 2)
        // With spanCount 4 and 9 channels, 8 are kept, so expandable is true; with exactly 8
        // channels, all are kept and the header gets no click.
        val expandable = items.size < section.channels.size

        val loadMoreAction =
            if (expandable) listener::openPopularChannels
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
            // The header's span comes from the shared HeaderSpanSizer, separate from the per-cell
            // lookups below.
            spanSizeOverride(FeedItemBuilder.HeaderSpanSizer)
        }

        val prefix = "${section.identifier}:channel"
        items.forEach { item ->
            ChannelCell()
                .id(item.channel.id, prefix)
                .channel(item)
                .onClick(
                    GameCellClickListener(
                        item,
                        this,
                        prefix,
                        spanCount,
                        listener,
                        section
                    )
                )
                .spanSizeOverride(
                    GameSpanSizeLookup(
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
