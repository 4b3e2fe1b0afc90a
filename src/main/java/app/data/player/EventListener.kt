/*
 * Callback interface that receives VideoItem events through a single onEvent method.
 */
package app.data.player

import app.chat.model.VideoItem

interface EventListener {
    fun onEvent(event: VideoItem)
}
