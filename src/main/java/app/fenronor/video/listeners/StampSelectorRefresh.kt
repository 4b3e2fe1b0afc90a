/*
 * Finds the stamp selector among a keyboard area's child fragments by tag and, if present,
 * launches a refresh action in the selector's view-model scope.
 */
package app.fenronor.video.listeners

import androidx.lifecycle.viewModelScope
import app.movie.keyboard.KeyboardAreaFragment
import app.stamp.selector.fragment.RefreshAction
import app.stamp.selector.fragment.StampSelectorFragment
import app.stamp.selector.fragment.StampSelectorViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Reloads the stamp groups of a keyboard area's stamp selector (after the stamp settings
 * changed). Nothing happens while the selector has not been made.
 */
object StampSelectorRefresh {
    /** The tag the keyboard area keeps its stamp selector under. */
    private const val STAMP_SELECTOR_TAG = "stamp_selector_tab"

    /**
     * Lets Java call refresh on the class itself rather than through INSTANCE.
     */
    @JvmStatic
    fun refresh(keyboardArea: KeyboardAreaFragment) {
        // The as? cast with ?: return covers both no fragment under the tag and a fragment of
        // another type.
        val selector = keyboardArea.childFragmentManager
            .findFragmentByTag(STAMP_SELECTOR_TAG) as? StampSelectorFragment ?: return
        // The selector's own view model: Koin keeps it in the selector's view-model store.
        val viewModel = selector.getViewModel<StampSelectorViewModel>()
        // refresh returns at once; the action runs on afterwards and is cancelled if the view
        // model is cleared.
        viewModel.viewModelScope.launch { RefreshAction(viewModel).invoke() }
    }
}
