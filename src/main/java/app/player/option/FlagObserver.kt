/*
 * Passes each flag value to the host's onAutoPlayChanged; ignored when no host listens.
 */
package app.player.option

import androidx.lifecycle.Observer

class FlagObserver(
    private val fragment: PlayerOptionFragment
) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.listener?.onAutoPlayChanged(t)
    }
}
