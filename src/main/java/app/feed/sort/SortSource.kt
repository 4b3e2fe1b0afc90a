/*
 * Declares a LiveSource of ChannelWithOnAirMovie lists with a nested SortOrder enum whose only
 * constant is Popular.
 */
package app.feed.sort

import app.channel.model.ChannelWithOnAirMovie
import app.data.base.LiveSource

interface SortSource : LiveSource<List<ChannelWithOnAirMovie>> {
    enum class SortOrder {
        Popular
    }
}
