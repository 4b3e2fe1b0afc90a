/*
 * Links a playlist capture entry's ID to its capture details, both nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PlaylistCaptureResponse(
    /**
     * playlist_captures id
     */
    val id: Long?,
    /**
     * captureの情報
     */
    val capture_relation: CaptureRelationResponse?
)
