/*
 * Bundles ChannelRank entries and VideoItem entries into one value with data-class equality.
 */
package app.discover.more

import app.channel.model.ChannelRank
import app.chat.model.VideoItem

data class TagMovieListViewData(val ranking: List<ChannelRank>, val movies: List<VideoItem>)
