/*
 * A result source of VideoItem lists with a bound coroutine scope, plus an Event hierarchy that
 * mixes argument-free list events with events that carry an id.
 */
package app.live.view

import app.chat.model.VideoItem
import app.data.base.ResultSource
import kotlinx.coroutines.CoroutineScope

interface Notice : ResultSource<List<VideoItem>> {

    /**
     * The argument-free kinds are singleton objects, so they compare by identity; the game,
     * channel and team channel kinds are data classes, so two events with the same id are equal.
     */
    sealed class Event {
        object ListOrderType : Event()
        object ListSyncType : Event()
        object ListRemoveType : Event()

        object ListFilterType : Event()
        object ListPageType : Event()

        object ListGroupType : Event()
        object ListRefreshType : Event()
        object ListCountType : Event()
        object ListSortType : Event()

        object Unknown : Event()

        data class GameOnAir(val gameId: String) : Event()
        data class GameComingUp(val gameId: String) : Event()
        data class ChannelOnAir(val channelId: String) : Event()
        data class ChannelComingUp(val channelId: String) : Event()

        data class TeamChannelOnAir(val teamChannelId: String) : Event()
        data class TeamChannelComingUp(val teamChannelId: String) : Event()
        data class TeamChannelArchiveAndUpload(val teamChannelId: String) : Event()
    }

    fun bindScope(scope: CoroutineScope)
}
