/*
 * Forwards each emitted position to the host's onSeek; skipped when no host listens.
 */
package app.player.option

import androidx.lifecycle.Observer

class PositionObserver(
    private val fragment: PlayerOptionFragment
) : Observer<Long> {
    override fun onChanged(t: Long) {
        fragment.listener?.onSeek(t)
    }
}
