package app.domain.capture.list

import app.capture.Capture
import app.capture.ChannelSyleVioSortType
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

/**
 * Pages the popular captures of one channel in the selected sort.
 */
interface ChannelPopularCaptureListWatcher : SelectableSource<List<Capture>, ChannelSyleVioSortType> {
    /**
     * Sets the channel and keeps the loaded captures up to date while scope lives; runs before
     * the first fetch.
     */
    fun setup(channelId: String, scope: CoroutineScope)
}
