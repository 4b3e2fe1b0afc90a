/*
 * For each capture id, maps every section through applyFilter with a ListFilterByString, using the
 * listener's transformMovies, so observe must set the listener first.
 */
package app.feed.usecase

import app.feed.ListFilterByString

class SetupCaptureIdHandler(
    private val updater: FeedUpdater,
) {
    suspend operator fun invoke(captureId: String) =
        updater.listener.transformMovies { sections ->
            sections.map { section ->
                section.applyFilter(ListFilterByString(captureId))
            }
        }
}
