/*
 * Implements follow and unfollow by calling RequestApi inside LaunchTryCoroutine, which runs the
 * call on a background coroutine and reports its Result2 to the listener. Each method first maps
 * the User to a channel, then picks the RequestApi method by whether targetUserId is present.
 */
package app.bridge

import app.movie.mapper.MovieMapper.toKotlinChannel
import app.feed.requests.RequestApi
import jp.co.bravolix.openrecviewapp.legacy.network.model.User

/**
 * ブラックリスト関連APIブリッジ
 */
internal class BlacklistBridgeImpl constructor(
        private val blacklistChangeUseCase: RequestApi
) : FolloweeBridge {
    /**
     * ブラックリスト追加
     *
     * @param targetUserId 対象ユーザID
     * @param target 対象ユーザ
     * @param listener リザルトリスナ
     */
    override fun follow(targetUserId: String?, target: User?,
            listener: ResultListener<Unit>) {
        LaunchTryCoroutine(listener) {
            // A null target makes !! throw, which LaunchCoroutine catches and hands to onError, so
            // RequestApi is never called.
            val channel = target?.let { toKotlinChannel(it) }!!
            if (targetUserId != null) {
                blacklistChangeUseCase.deleteGame(targetUserId, channel)
            } else {
                blacklistChangeUseCase.fetchGame(channel)
            }
        }
    }

    /**
     * ブラックリスト削除
     *
     * @param targetUserId 対象ユーザID
     * @param target 対象ユーザ
     * @param listener リザルトリスナ
     */
    override fun unfollow(targetUserId: String?, target: User?, listener: ResultListener<Unit>) {
        LaunchTryCoroutine(listener) {
            val channel = target?.let { toKotlinChannel(it) }!!
            // With an id, both id and channel are sent; otherwise only the channel.
            if (targetUserId != null) {
                blacklistChangeUseCase.saveGame(targetUserId, channel)
            } else {
                blacklistChangeUseCase.updateGame(channel)
            }
        }
    }
}
