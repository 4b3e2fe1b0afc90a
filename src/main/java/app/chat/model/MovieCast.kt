/*
 * Pairs a cast Channel with follow status and an optional Membership; toString labels it
 * MovieCastDetail.
 */
package app.chat.model

import app.channel.model.Channel
import app.subscription.Membership

data class MovieCast(
    val channel: Channel,
    val isFollowing: Boolean,
    val membership: Membership?,
) {
    override fun toString(): String {
        return "MovieCastDetail(channel=$channel, isFollowing=$isFollowing, membership=$membership)"
    }
}
