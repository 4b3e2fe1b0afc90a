/*
 * Describes one feed section: its key, kind, label and optional link target.
 */
package app.feed

data class FeedFrame(
    val key: String,
    val type: FeedFrameType,
    val label: String,
    val target: FeedTarget?,
)
