/*
 * Models a pay-per-view event with nullable fields throughout, so callers must handle any value
 * being absent.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class PpvEventItem(
    val id: String?,
    val title: String?,
    val description: String?,
    val contentImages: List<ContentImage>?,
    val owner: UserV5Item?,
    val payablePointAndroid: Boolean?,
    val moviePpvTickets: List<MoviePpvTicket>?
) : Item() {
    /**
     * Payability flags are also kept per ticket, for Android and Amazon, beside the event-level
     * Android flag.
     */
    data class MoviePpvTicket(
        val payablePointAndroid: Boolean?,
        val payablePointAmazon: Boolean?
    )

    data class ContentImage(
        val index: Int?,
        val lContentImageUrl: String?,
        val sContentImageUrl: String?
    ) : Item()
}
