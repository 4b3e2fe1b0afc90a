/*
 * Serializable PpvEvent data. buildUrl builds a page URL on a fixed host from the event id and, if
 * one is given, a movie id.
 */
package app.ppv

import app.channel.model.Channel
import java.io.Serializable

data class PpvEvent(
    val id: String,
    val title: String,
    val description: String,
    val contentImages: List<ContentImage>,
    val owner: Channel,
    val payablePointAndroid: Boolean
) : Serializable {
    /**
     * Example: id e1 and absId m9 give the host followed by /ppv/e1?movie_id=m9; both values are
     * appended as they are.
     */
    fun buildUrl(absId: String?): String {
        val eventId = id
        return buildString {
            append("https://www.streaming.example")
            append("/ppv/")
            append(eventId)
            // A null absId leaves out the whole query string.
            if (absId != null) {
                append("?movie_id=")
                append(absId)
            }
        }
    }

    /**
     * Holds each image in two sizes and is serializable like its PpvEvent.
     */
    data class ContentImage(
        val smallImageUrl: String,
        val largeImageUrl: String
    ) : Serializable
}
