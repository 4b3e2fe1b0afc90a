/*
 * Tracks followees for one channel id and for a channel list by switching to lookups from
 * FavoriteQuery whenever new input is posted. follow runs the change through FavoriteStore on the
 * holder's coroutine scope. Around that call it brackets loadingState, and it turns failures into
 * one-shot events for the UI.
 */
package movie.watch.shared.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.base.CoroutineScopeHolder
import app.base.combineLatestPair
import app.channel.model.Channel
import app.channel.model.Followee
import app.support.util.LiveEvent
import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteStore
import app.domain.Toggle
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.model.exception.RequireLoginException
import kotlinx.coroutines.launch

class ChannelViewModel(
    val channelFollowUseCase: FavoriteStore,
    val channelWatchUseCase: FavoriteQuery,
    val authCheckUseCase: Toggle
) : CoroutineScopeHolder() {

    val channelIdInput = MutableLiveData<Followee>()
    /**
     * switchMap drops the previous lookup when a new followee is posted, so only the latest
     * input's result reaches channel.
     */
    val channel: LiveData<Followee> = channelIdInput.switchMap { channelId -> channelWatchUseCase.getById(channelId) }
    /**
     * distinctUntilChanged keeps observers from firing again when a refreshed followee carries an
     * equal channel.
     */
    val isFollowing = channel.map { it.channel }.distinctUntilChanged()

    val channelListInput = MutableLiveData<List<Followee>>()
    /**
     * As with channel, only the lookup for the most recently posted list stays active.
     */
    val channels: LiveData<List<Followee>> = channelListInput.switchMap { list -> channelWatchUseCase.getAll(list) }
    val channelNames = channels.map { it.map { it.channel } }.distinctUntilChanged()

    init {
        combineLatestPair(isFollowing, channelNames)
            .map { (channel, channels) -> listOf(channel) + channels }
    }

    val loadingState = MutableLiveData<Boolean>()

    val errorEvent = LiveEvent<Throwable>()
    val loginRequiredEvent = LiveEvent<Unit>()

    /**
     * Follows the channel with this id from the movie's channel list; an id not in the list is
     * ignored.
     */
    fun followChannelById(channelId: String) {
        // This also returns without doing anything when no list has been posted yet, because value
        // is then null.
        val followee = channelListInput.value?.find { it.channel.id == channelId } ?: return
        // Passing false selects the update branch in follow.
        follow(followee.channel, false)
    }

    fun follow(target: Channel, unfollow: Boolean) {
        scope.launch {
            // Observers see true only while the store call runs; it is reset before the result is
            // inspected, so it is also reset on a Failure.
            loadingState.value = true
            val result = if (unfollow) {
                channelFollowUseCase.add(target)
            } else {
                channelFollowUseCase.update(target)
            }
            loadingState.value = false

            when (result) {
                is Result2.Success -> Unit
                is Result2.Failure -> {
                    // A RequireLoginException fires loginRequiredEvent with a null payload. Every
                    // other exception is forwarded unchanged to errorEvent, and a Success emits
                    // nothing.
                    when (result.exception) {
                        is RequireLoginException -> loginRequiredEvent.setValue(null)
                        else -> errorEvent.setValue(result.exception)
                    }
                }
            }
        }
    }
}
