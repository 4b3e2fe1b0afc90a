/*
 * Aggregates a video with its settings, channel counts, casts, chapters, optional PPV event and
 * optional viewer-specific AuthenticatedInfo. Helpers derive the cast channels, the ticket status
 * and a matching active membership from these fields.
 */
package app.chat.model

import app.base.booleanOrFalse
import app.channel.model.Channel
import app.ppv.MoviePpvEvent
import app.subscription.Membership

data class MovieDetail(
    val movie: VideoItem,
    val melvaRoSetting: MelvaRoSetting,
    val authenticatedInfo: AuthenticatedInfo?,
    val channelDetail: ChannelDetail,
    val casts: List<MovieCast>,
    val chapters: List<Chapter>,
    val moviePpvEvent: MoviePpvEvent?,
) {
    /**
     * Recomputed from casts on each access.
     */
    val castChannels: List<Channel>
        get() = casts.map { it.channel }
    val hasPpvTicket: Boolean
        get() = authenticatedInfo?.hasPpvTicket.booleanOrFalse

    /**
     * Checks the viewer's membership before those of the casts, keeps only active ones, and
     * returns the first owned by channelId, or null if none matches.
     */
    fun findActiveMembershipByChannelId(channelId: String): Membership? {
        val memberships = mutableListOf<Membership>().apply {
            authenticatedInfo?.membership?.let { add(it) }
            addAll(casts.mapNotNull { it.membership })
        }
        return memberships
            .filter { it.isActive }
            .find { it.subsChannel.owner.id == channelId }
    }

    data class AuthenticatedInfo(
        val isFavorite: Boolean,
        val isFollowing: Boolean,
        val isModerating: Boolean,
        val isEnabledPushNotice: Boolean,
        val playPosition: Long,
        val membership: Membership?,
        val hasPpvTicket: Boolean,
        val chatWatchSetting: ChatWatchSetting,
    )

    data class ChannelDetail(
        val followerNum: Long,
        val followNum: Long,
    )

    companion object
}
