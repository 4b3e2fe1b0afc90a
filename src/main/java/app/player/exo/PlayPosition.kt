/*
 * Pairs a playback position with its duration and flags when more than 30 * 1000 units remain.
 */
package app.player.exo

data class PlayPosition(
    val position: Long,
    val duration: Long,
) {
    val isLongDuration: Boolean = (duration - position) > 30 * 1000
}
