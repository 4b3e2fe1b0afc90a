/*
 * Holds one chat entry whose fields may all be null, plus flags for which parts are present.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ChatResponse(
    val id: Long?,
    val message: String?,
    val is_authenticated: Boolean?,
    val yell: YellProductResponse?,
    val user: UserResponse?,
    val stamp: StampResponse?,
    val posted_at: String?,
    val messaged_at: String?
) {
    val hasYell = (yell != null)
    val hasStamp = (stamp != null)
    /**
     * Whitespace-only text counts as no message, while yell and stamp only need to be non-null.
     */
    val hasMessage = !message.isNullOrBlank()
}
