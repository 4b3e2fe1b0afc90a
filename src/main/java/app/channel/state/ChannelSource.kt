/*
 * Turns each source into a ChannelKey: a stamp group maps to a group key by its id, and the empty
 * source maps to the empty key.
 */
package app.channel.state

import java.io.Serializable

sealed class ChannelSource : Serializable {
    abstract fun toKey(): ChannelKey

    data class ValueSource(val value: StampGroup) : ChannelSource() {
        override fun toKey(): ChannelKey = ChannelKey.Group(value.id)
    }

    object EmptySource : ChannelSource() {
        override fun toKey(): ChannelKey = ChannelKey.EmptyKey

        // Type-based equality so that deserialized copies still match
        override fun equals(other: Any?): Boolean = other is EmptySource

        /**
         * The constant hash agrees with the type-based equals above.
         */
        override fun hashCode(): Int = 0
    }
}
