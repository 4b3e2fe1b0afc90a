/*
 * Maps an observed ItemType to one of two fragment holders and calls getOrCreate on it.
 */
package app.playlist.detail.ui

import androidx.lifecycle.Observer
import app.playlist2.ItemType
import app.ui.alert.FragmentHolder
import kotlin.NoWhenBranchMatchedException

/**
 * Opens the fragment held for each action type.
 */
class PlaylistActionObserver(
    private val firstAction: FragmentHolder<*>,
    private val secondAction: FragmentHolder<*>
) : Observer<ItemType?> {

    /**
     * Movie uses firstAction and Capture uses secondAction; a null value, or any other type,
     * throws NoWhenBranchMatchedException.
     */
    override fun onChanged(action: ItemType?) {
        when (action) {
            ItemType.Movie -> firstAction.getOrCreate()

            ItemType.Capture -> secondAction.getOrCreate()

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
