/*
 * Describes one information item: its keys, image and link URLs, and a Label title.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class InformationResponse (
    val information_key: String?,
    val image_url: String?,
    val url: String?,
    val group_key: String?,
    val title: Label?
)
