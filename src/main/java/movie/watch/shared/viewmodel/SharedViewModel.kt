/*
 * Derives the watched movie's detail and VideoItem from ChannelSubscriber.data by chaining two
 * wrapper flows. getCurrentState and getCurrentChapter read the subscriber's state synchronously
 * instead of collecting.
 */
package movie.watch.shared.viewmodel

import androidx.lifecycle.asLiveData
import app.base.CoroutineScopeHolder
import app.chat.model.MovieDetail
import app.chat.model.VideoItem
import app.chat.session.ChannelSubscriber
import app.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SharedViewModel(val watchUseCase: ChannelSubscriber) : CoroutineScopeHolder() {

    /**
     * Resources whose value is null are skipped without emitting, so downstream collectors never
     * receive null.
     */
    private class NotNullFlow(private val source: Flow<Resource<MovieDetail>>) : Flow<MovieDetail> {

        override suspend fun collect(collector: FlowCollector<MovieDetail>) {
            source.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    val v = (value as Resource<MovieDetail>).value
                    if (v != null) {
                        collector.emit(v)
                    }
                }
            })
        }
    }

    /**
     * Emits exactly one VideoItem, the detail's movie, for each incoming MovieDetail.
     */
    private class PlayerStateFlow(private val source: Flow<MovieDetail>) : Flow<VideoItem> {

        override suspend fun collect(collector: FlowCollector<VideoItem>) {
            source.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    val v = (value as MovieDetail).movie
                    collector.emit(v)
                }
            })
        }
    }

    /**
     * Each collection of these wrappers starts a separate collection of watchUseCase.data.
     */
    val stateFlowSource: Flow<MovieDetail> = NotNullFlow(watchUseCase.data)

    val playerStateFlow: Flow<VideoItem> = PlayerStateFlow(stateFlowSource)

    val currentStateState: MutableStateFlow<VideoItem?> = MutableStateFlow(null)
    val currentState: Flow<VideoItem?> = currentStateState

    /**
     * Returns null while the subscriber's state holds no detail, and getCurrentChapter then
     * returns null too.
     */
    fun getCurrentState(): MovieDetail? = watchUseCase.state.value
    fun getCurrentChapter(): VideoItem? = getCurrentState()?.movie
    var watchingFlag = false

    init {
        playerStateFlow.asLiveData()
    }
}
