/*
 * Where a thumbnail comes from: a network URL or a gallery file path.
 */
package app.studio.upload.editor.listeners

sealed class MediaSource {
    data class Network(val url: String) : MediaSource()
    data class Gallery(val path: String) : MediaSource()
}
