/*
 * Describes one stamp and decides whether it may be used, given a ticket flag, a channelId and the
 * active memberships and PPV ticket held in a MovieDetail.
 */
package app.channel.state

import app.chat.model.MovieDetail

data class Stamp(
    val id: Long,
    val groupId: Long,
    val imageUrl: String,
    val channelId: String?,
    val subsProduct: SubsProduct?,
) {
    data class SubsProduct(
        val id: String,
        val tier: Int
    )

    fun isAvailableFor(
        hasTicket: Boolean,
        channelId: String?,
        movieDetail: MovieDetail,
    ): Boolean {
        /**
         * A stamp with no channel is gated only by hasTicket.
         */
        val stampChannelId = this.channelId ?: return hasTicket

        if (stampChannelId == channelId) {
            return true
        }

        val activeMembership =
            movieDetail.findActiveMembershipByChannelId(stampChannelId)
        val membershipProduct = activeMembership?.subsProduct
        val hasPpvTicket = movieDetail.hasPpvTicket

        val subsProduct = subsProduct

        return if (subsProduct != null) {
            if (membershipProduct == null) {
                false
            } else {
                // For example, a tier 2 stamp passes with a tier 3 membership and fails with a
                // tier 1 one.
                subsProduct.tier <= membershipProduct.tier
            }
        } else {
            if (hasTicket || membershipProduct != null || hasPpvTicket) true else false
        }
    }
}
