/*
 * Holds a PPV event with its images, owner and per-movie ticket lists; every property is nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PpvEventResponse(
    val id: String?,
    val title: String?,
    val description: String?,
    val content_images: List<ContentImage>?,
    val owner: UserResponse?,
    val payable_point_android: Boolean?,
    val movie_ppv_tickets: List<MoviePpvTicket>?
) {
    /**
     * Large and small image URLs for one indexed image.
     */
    data class ContentImage(
        val index: Int?,
        val l_content_image_url: String?,
        val s_content_image_url: String?
    )

    /**
     * Ties one movie to its tickets, with payable_point flags per platform.
     */
    data class MoviePpvTicket(
        val movie: MovieResponse?,
        val ppv_tickets: List<PpvTicketProductResponse>?,
        val payable_point_ios: Boolean?,
        val payable_point_android: Boolean?,
        val payable_point_amazon: Boolean?
    )
}
