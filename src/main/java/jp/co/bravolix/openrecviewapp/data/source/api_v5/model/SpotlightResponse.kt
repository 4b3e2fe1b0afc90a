/*
 * Holds a spotlight item's nullable image and target URLs plus title and description labels.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class SpotlightResponse(
    val image_url: String?,
    val target_url: String?,
    val title: Label?,
    val description: Label?
)
