/*
 * Holds a movie's playback URLs: main, url_ull, DVR, audio, DVR audio and trailer, each nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class MovieMediaResponse(
    val url: String?,
    val url_ull: String?,
    val url_dvr: String?,
    val url_audio: String?,
    val url_dvr_audio: String?,
    val url_trailer: String?
)
