package app.domain.capture.list

import app.capture.Capture
import app.capture.GameCaptureSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

/**
 * Pages the captures of one game in the selected sort.
 */
interface GameCaptureListWatcher : SelectableSource<List<Capture>, GameCaptureSortType> {
    /**
     * Sets the game and keeps the loaded captures up to date while scope lives; runs before the
     * first fetch.
     */
    fun setup(gameId: String, scope: CoroutineScope)
}
