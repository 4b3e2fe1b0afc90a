/*
 * Maps five upload states to two-letter string codes, one distinct code per state.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

object V5UploadStatus {
    const val WaitingForUpload = "SB"
    const val Uploading = "SU"
    const val Failed = "SP"
    const val Transcoding = "SR"
    const val Success = "SK"
}
