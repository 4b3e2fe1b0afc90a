/*
 * Bridges FavoriteStore follow changes to callback-style listeners for a user list. Each method
 * maps the User to a channel with MovieMapper, calls the store inside a coroutine launched in
 * GlobalScope, and reports the Result2 back through the listener. The caller gets control back at
 * once.
 */
package app.bridge

import app.domain.resource.Result2
import app.data.favorite.FavoriteStore
import app.legacy.observer.CoroutineUtils
import app.movie.mapper.MovieMapper
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException
import jp.co.bravolix.openrecviewapp.legacy.network.model.User
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * FavoriteStore（フォロー状態管理）経由でユーザーのフォロー/解除を実行するブリッジ実装。
 */
class FollowBridgeImpl(
    private val followUseCase: FavoriteStore
) : UserListBridge {

    /**
     * On success the listener gets a new empty UserV5ListItem, not data from the store, and
     * callbacks run on GlobalScope's default dispatcher, not the caller's thread.
     */
    override fun followUser(user: User, listener: ResultListener<UserV5ListItem>) {
        GlobalScope.launch {
            try {
                // If the mapping returns null, the non-null assertion throws, and the catch below
                // reports it through onError.
                val channel = MovieMapper.toKotlinChannel(user)!!
                when (val result = followUseCase.update(channel)) {
                    is Result2.Success -> listener.onSuccess(UserV5ListItem())
                    is Result2.Failure -> listener.onError(CoroutineUtils.toFenronorErrorException(result.exception))
                }
            } catch (e: Exception) {
                // This catches exceptions thrown by the mapping or the store, as opposed to
                // failures the store returns as Result2.Failure.
                listener.onError(CoroutineUtils.toFenronorErrorException(e))
            }
        }
    }

    /**
     * Mirrors followUser, differing only in the store call.
     */
    override fun unfollowUser(user: User, listener: ResultListener<UserV5ListItem>) {
        GlobalScope.launch {
            try {
                val channel = MovieMapper.toKotlinChannel(user)!!
                // Unfollowing goes through add(channel), which deletes the follow; update(channel) follows.
                when (val result = followUseCase.add(channel)) {
                    is Result2.Success -> listener.onSuccess(UserV5ListItem())
                    is Result2.Failure -> listener.onError(CoroutineUtils.toFenronorErrorException(result.exception))
                }
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorErrorException(e))
            }
        }
    }
}
