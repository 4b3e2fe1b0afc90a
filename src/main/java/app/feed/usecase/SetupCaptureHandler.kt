/*
 * For each received capture, maps every feed section through applyFilter with a
 * ListFilterByTarget, via the listener's transformMovies, keeping section order.
 */
package app.feed.usecase

import app.capture.Capture
import app.feed.ListFilterByTarget

class SetupCaptureHandler(
    private val updater: FeedUpdater,
) {
    suspend operator fun invoke(capture: Capture) =
        updater.listener.transformMovies { sections ->
            sections.map { section ->
                section.applyFilter(ListFilterByTarget(capture))
            }
        }
}
