/*
 * Internal pair of non-null rtmp and stream strings.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

internal data class CastRtmpResponse(
    val rtmp: String,
    val stream: String
)
