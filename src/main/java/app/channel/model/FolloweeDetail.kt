/*
 * Like a follow pair, plus whether push notices are enabled for the channel.
 */
package app.channel.model

data class FolloweeDetail(
    val channel: Channel,
    val isFollow: Boolean,
    val isEnabledPushNotice: Boolean
)
