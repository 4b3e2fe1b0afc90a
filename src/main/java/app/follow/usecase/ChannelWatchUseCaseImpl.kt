/*
 * Exposes follow state as LiveData by combining the given Followee values with the repository's
 * observeSelected flows.
 */
package app.follow.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.channel.model.Followee
import app.data.favorite.FavoriteQuery
import app.data.repository.ItemRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan

class ChannelWatchUseCaseImpl(private val repository: ItemRepository) : FavoriteQuery {
    // Emits the whole list again each time the follow state of one of its channels changes.
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getAll(followees: List<Followee>): LiveData<List<Followee>> = channelFlow {
        // Shared by every per-channel collector below; each update rebuilds the whole list,
        // matching by channel id, so entries with the same id change together.
        var list: List<Followee> = followees
        send(list)
        // Collectors are launched in the channelFlow scope, so they end when collection of this
        // flow is cancelled.
        followees.forEach { followee ->
            repository.observeSelected(followee.channel)
                .onEach { isFollow ->
                    list = list.map { ft ->
                        if (ft.channel.id == followee.channel.id) ft.copy(isFollow = isFollow) else ft
                    }
                    send(list)
                }
                .launchIn(this)
        }
    }.asLiveData()

    /**
     * scan emits the given followee first, then a copy carrying each observed follow value, so
     * observers get the starting state before any repository emission.
     */
    override fun getById(followee: Followee): LiveData<Followee> = repository.observeSelected(followee.channel)
            .scan(followee) { acc, followState ->
                acc.copy(isFollow = followState)
            }
            .asLiveData()
}
