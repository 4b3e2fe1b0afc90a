/*
 * Pairs a channel with a flag saying whether it is followed.
 */
package app.channel.model

data class Followee(
    val channel: Channel,
    val isFollow: Boolean

)
