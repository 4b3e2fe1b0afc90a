/*
 * Pushes each new option view data from the view model into the list controller.
 */
package app.player.option

import androidx.lifecycle.Observer

class DataObserver(
    private val fragment: PlayerOptionFragment
) : Observer<PlayerOptionViewData> {
    override fun onChanged(t: PlayerOptionViewData) {
        fragment.controller.setData(t)
    }
}
