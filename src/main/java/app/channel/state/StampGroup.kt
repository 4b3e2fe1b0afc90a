/*
 * Describes a stamp group that is either plain or bound to a channel, optionally with a
 * SubsChannel. The channel and subsChannel properties read through the type and return null for
 * plain groups, so hasSubsChannel is true only for channel groups with a SubsChannel.
 */
package app.channel.state

import app.channel.model.Channel
import app.domain.resource.ImageUrl
import app.subscription.SubsChannel
import java.io.Serializable

data class StampGroup(
    val id: Long,
    val title: String,
    val description: String,
    val copyright: String,
    val thumbnailUrl: ImageUrl,
    val isNew: Boolean,
    val type: GroupType,
) : Serializable {
    /**
     * チャンネルのスタンプグループである場合のチャンネル。
     * それ以外は null。
     */
    val channel: Channel?
        get() = if (type is GroupType.Channel) {
            type.channel
        } else {
            null
        }

    val hasSubsChannel: Boolean
        get() = subsChannel != null

    val subsChannel: SubsChannel?
        get() = if (type is GroupType.Channel) {
            type.subsChannel
        } else {
            null
        }

    /**
     * Must be Serializable because each StampGroup stores one and is itself Serializable.
     */
    sealed class GroupType : Serializable {
        object Normal : GroupType()

        data class Channel(
            val channel: app.channel.model.Channel,
            val subsChannel: SubsChannel?
        ) : GroupType()
    }
}
