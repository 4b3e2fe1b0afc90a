/*
 * Builds a detail view of a stamp group. create gives each stamp a status, then gives the whole
 * group a status. It works from the same hasTicket flag, passed channelId and MovieDetail for
 * both. A stamp is Available when Stamp.isAvailableFor agrees; otherwise its status names what is
 * missing.
 */
package app.channel.state

import app.chat.model.MovieDetail

data class StampGroupDetail(
    val group: StampGroup,
    val stamps: List<StampDetail>,
    val status: DetailStatus
) {
    enum class DetailStatus {
        Available,
        RequireSubs,
        RequiredPremium;

        companion object
    }

    fun isPremiumRequired(): Boolean {
        return status == DetailStatus.RequiredPremium
    }

    companion object {
        fun create(
            group: StampGroup,
            stamps: List<Stamp>,
            hasTicket: Boolean,
            channelId: String?,
            movieDetail: MovieDetail,
        ): StampGroupDetail {
            val detailList = stamps.map {
                StampDetail(
                    it,
                    if (it.isAvailableFor(hasTicket, channelId, movieDetail)) {
                        StampDetail.StampStatus.Available
                    } else {
                        // Unavailable stamps in a plain group always report RequiredPremium.
                        when (val type = group.type) {
                            is StampGroup.GroupType.Normal -> {
                                StampDetail.StampStatus.RequiredPremium
                            }

                            is StampGroup.GroupType.Channel -> {
                                // Membership is looked up for the group's channel, not the stamp's
                                // own channelId.
                                val membershipProduct =
                                    movieDetail.findActiveMembershipByChannelId(
                                        type.channel.id
                                    )?.subsProduct
                                // Tiered stamps report RequireSubs when the group channel has no
                                // active membership, and RequireMoreTier when one exists.
                                if (it.subsProduct != null) {
                                    if (membershipProduct == null) {
                                        StampDetail.StampStatus.RequireSubs
                                    } else {
                                        StampDetail.StampStatus.RequireMoreTier
                                    }
                                } else {
                                    // Untiered stamps point to a subscription only when the group
                                    // has a SubsChannel.
                                    if (group.hasSubsChannel) {
                                        StampDetail.StampStatus.RequireSubs
                                    } else {
                                        StampDetail.StampStatus.RequiredPremium
                                    }
                                }
                            }
                        }
                    }
                )
            }

            // Decided apart from the per-stamp statuses, so a group can be Available while some of
            // its stamps are not.
            val status = when (val type = group.type) {
                is StampGroup.GroupType.Normal -> {
                    // Plain groups depend only on hasTicket.
                    if (hasTicket) {
                        DetailStatus.Available
                    } else {
                        DetailStatus.RequiredPremium
                    }
                }

                is StampGroup.GroupType.Channel -> {
                    // requireNotNull throws IllegalArgumentException if this id is null.
                    val groupChannelId = requireNotNull(group.channel?.id)
                    // Passing the group's own channelId unlocks the group regardless of tickets.
                    if (channelId == groupChannelId) {
                        DetailStatus.Available
                    } else {
                        val activeMembership =
                            movieDetail.findActiveMembershipByChannelId(groupChannelId)
                        val membershipProduct = activeMembership?.subsProduct

                        val hasPpvTicket = movieDetail.hasPpvTicket

                        // With a SubsChannel and any tiered stamp, any active membership makes the
                        // group Available, whatever its tier.
                        if (group.hasSubsChannel && stamps.any { it.subsProduct != null }) {
                            if (membershipProduct == null) {
                                DetailStatus.RequireSubs
                            } else {
                                DetailStatus.Available
                            }
                        } else {
                            // Otherwise a ticket, any membership or a PPV ticket unlocks it.
                            // Failing all three, the status is RequireSubs when a SubsChannel
                            // exists, else RequiredPremium.
                            if (hasTicket || membershipProduct != null || hasPpvTicket) DetailStatus.Available else if (group.hasSubsChannel) DetailStatus.RequireSubs else DetailStatus.RequiredPremium
                        }
                    }
                }
            }

            return StampGroupDetail(group, detailList, status)
        }
    }
}
