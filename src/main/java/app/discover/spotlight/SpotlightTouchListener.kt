/*
 * Stops spotlight auto-scrolling as soon as the user presses down: the fragment's view model has
 * its auto-scroll flag cleared and any running scroll job cancelled.
 */
package app.discover.spotlight

import android.view.MotionEvent
import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel

internal class SpotlightTouchListener(
    private val fragment: SpotlightFragment,
) : (MotionEvent) -> Unit {
    override fun invoke(event: MotionEvent) {
        // Only the initial press acts; move and up events change nothing.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val model: SpotlightViewModel = fragment.viewModel
            model.autoScrollEnabled = false
            model.autoScrollJob?.cancel()
        }
    }
}
