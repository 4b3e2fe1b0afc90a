/*
 * Contract for follow and unfollow calls taking an id, a user and a listener.
 */
package app.bridge

import jp.co.bravolix.openrecviewapp.legacy.network.model.User

interface FolloweeBridge {
    fun follow(userId:String?,user: User?, listener: ResultListener<Unit>)
    fun unfollow(userId:String?,user: User?, listener: ResultListener<Unit>)
}
