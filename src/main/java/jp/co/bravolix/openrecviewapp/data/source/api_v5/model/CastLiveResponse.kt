/*
 * Internal record of a live cast's ids, secret key, stream URL and preview URL, with no nullable
 * field.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

internal data class CastLiveResponse(
        val movie_id: Long,
        val movie_live_id: Long,
        val identify_id: String,
        val secret_key: String,
        val live_stream_url: String,
        val preview_url: String
)
