/*
 * Groups a required stream URL with four optional variant URLs; it is Serializable, and toString
 * labels it Media.
 */
package app.chat.model

import java.io.Serializable

data class MediaUrls(
    val url: String,
    val urlUll: String?,
    val urlDvr: String?,
    val urlAudio: String?,
    val urlDvrAudio: String?,
) : Serializable {
    override fun toString(): String {
        return "Media(url=$url, urlUll=$urlUll, urlDvr=$urlDvr, urlAudio=$urlAudio, urlDvrAudio=$urlDvrAudio)"
    }
}
