/*
 * Updates the follow flag and follower count of a user held in UserCache, found by the channel's
 * recxUserId. CacheUpdaterFollowSetup and CacheUpdaterUnfollowSetup call it with true and false.
 */
package app.bridge

import app.channel.model.Channel
import app.data.repository.ItemRepository
import app.data.repository.NoteSource
import app.network.cache.UserCache
import org.koin.core.component.KoinComponent

/**
 * キャッシュ済みユーザのフォロー状態を更新
 */
internal object UserFollowState : KoinComponent {

    private val userRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<ItemRepository>()
    }

    private val followRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<NoteSource>()
    }

    /**
     * フォロー状態を更新
     *
     * @param item 対象チャンネル
     * @param follow フォロー状態
     */
    fun setFollowState(item: Channel, follow: Boolean) {
        // If getUser returns null, nothing is updated.
        val user = UserCache.getInstance().getUser(item.recxUserId)
        user?.apply {
            this.isFollow = follow
            followers = if (follow) {
                followers + 1L
            } else {
                // The count never drops below zero: unfollowing at 5 gives 4, at 0 stays 0.
                if (0L < followers) {
                    followers - 1L
                } else {
                    followers
                }
            }
        }
    }
}
