package app.domain

import app.channel.model.Channel

/**
 * Reports whether the feature is on and whether a given channel is supported.
 */
interface Toggle {
    /**
     * True when the feature is currently active.
     */
    fun isActive(): Boolean

    /**
     * Whether the given channel can be handled.
     */
    fun canHandle(channel: Channel): Boolean
}
