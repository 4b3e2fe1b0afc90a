/*
 * Wraps a user API service for following and unfollowing channels, and republishes each change
 * through in-memory channels so observers can react. insert follows through the API and pushes the
 * returned channel to the followed stream, while delete and update push to the unfollowed stream.
 * observeSelected turns both streams into true or false for one channel id.
 */
package app.data.repository2

import app.base.unwrapResponse
import app.channel.model.Channel
import app.channel.model.FolloweeDetail
import app.channel.model.FolloweeSort
import app.data.api2.UserApiService
import app.data.repository.ItemRepository
import app.time.toChannel
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyFolloweeSortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class FollowRepositoryImpl(
  private val client: UserApiService,
) : ItemRepository {
  /**
   * Capacity 10, so a send suspends once ten items wait uncollected.
   */
  private val followedChannels = kotlinx.coroutines.channels.Channel<Channel>(10)
  private val unfollowedChannels = kotlinx.coroutines.channels.Channel<Channel>(10)
  private val followStates = kotlinx.coroutines.channels.Channel<Pair<Channel, Boolean>>(10)

  /**
   * receiveAsFlow hands each element to only one collector, so concurrent collectors split the
   * items between them.
   */
  override fun observeItems(): Flow<Channel> = unfollowedChannels.receiveAsFlow()

  override suspend fun fetchPage(sort: FolloweeSort, page: Int): List<FolloweeDetail> {
    val sortType =
      when (sort) {
        FolloweeSort.FollowedAt -> MyFolloweeSortType.FollowedAt
        FolloweeSort.MovieCount -> MyFolloweeSortType.MovieCount
        FolloweeSort.MoviePublishedAt -> MyFolloweeSortType.MoviePublishedAt
      }
    return client
      .getFollowees(page, sortType)
      .unwrapResponse()
      .nonNullItems
      .map {
        // A missing push flag counts as disabled.
        val pushEnabled = it.push_enabled ?: false
        FolloweeDetail(channel = (it.user?.toChannel())!!, isFollow = true, isEnabledPushNotice = pushEnabled)
      }
  }

  override suspend fun delete(item: Channel) {
    client.unfollowChannel(item.id)
    // Sent only after the API call returns, so a throwing call emits nothing.
    unfollowedChannels.send(item)
  }

  override fun observeFavorites(): Flow<Channel> = followedChannels.receiveAsFlow()

  override suspend fun update(item: Channel) {
    // This uses the unfollow channel, so observeSelected emits false for this item.
    unfollowedChannels.send(item)
  }

  /**
   * Both collectors run concurrently in the channelFlow, and neither completes because the
   * channels are never closed.
   */
  override fun observeSelected(item: Channel): Flow<Boolean> =
    channelFlow {
      launch {
        observeFavorites()
          .filter { it.id == item.id }
          .collect { send(true) }
      }
      launch {
        observeItems()
          .filter { it.id == item.id }
          .collect { send(false) }
      }
    }

  override suspend fun insert(item: Channel): Channel {
    val result =
      client
        .followChannel(item.id)
        .unwrapResponse()
        .nonNullItem
        .toChannel()
    // Emits the server's channel, not the argument.
    followedChannels.send(result)
    return result
  }
}
