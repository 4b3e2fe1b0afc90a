/*
 * Optional playback parameters: a start time and a secret key, both defaulting to null.
 */
package app.chat.model

data class MovieParams(
    val startTime: Long? = null,// 動画開始時刻
    val secretKey: String? = null,
) {
    override fun toString(): String {
        return "MovieParams(startTime=$startTime, secretKEy=$secretKey)"
    }
}
