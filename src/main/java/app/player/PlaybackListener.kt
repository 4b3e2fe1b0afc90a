/*
 * Callbacks a player sends as playback starts, pauses, readies, ends or prepares.
 */
package app.player

interface PlaybackListener {
    fun onPlay()
    fun onPause()
    fun onReadyChanged(ready: Boolean)

    fun onEnded()

    fun onPrepared()
}
