/*
 * An information entry pairing an id and title with an image URL and a target URL.
 */
package app.timeline2

data class Information(
    val id: String,
    val imageUrl: String,
    val targetUrl: String,
    val title: String,
)
