/*
 * Marks the channel's cached user as followed, adding one follower.
 */
package app.bridge

import app.channel.model.Channel

/**
 * フォロー時にキャッシュのフォロー状態を更新
 *
 * @param item 対象チャンネル
 */
internal suspend fun CacheUpdaterFollowSetup(item: Channel) {
    UserFollowState.setFollowState(item, true)
}
