/*
 * Pairs a followed user's channel data with a nullable push-notification flag.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class FolloweeResponse (
    val push_enabled: Boolean?,
    val user: ChannelResponse?
)
