package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.User
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem

/**
 * フォロー関連
 */
interface UserListBridge {

    /**
     * フォローする。
     */
    fun followUser(user: User, listener: ResultListener<UserV5ListItem>)

    /**
     * アンフォローする。
     */
    fun unfollowUser(user: User, listener: ResultListener<UserV5ListItem>)
}
