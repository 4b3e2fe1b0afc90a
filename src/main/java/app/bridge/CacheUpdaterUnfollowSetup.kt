/*
 * Marks the channel's cached user as unfollowed, dropping one follower.
 */
package app.bridge

import app.channel.model.Channel

/**
 * アンフォロー時にキャッシュのフォロー状態を更新
 *
 * @param item 対象チャンネル
 */
internal suspend fun CacheUpdaterUnfollowSetup(item: Channel) {
    UserFollowState.setFollowState(item, false)
}
