package app.channel.state

import java.io.Serializable

/**
 * Keys implement Serializable so a channel key can travel through saved state and be restored with
 * equal identity.
 */
sealed class ChannelKey : Serializable {
    data class Group(val id: Long) : ChannelKey()

    object EmptyKey : ChannelKey() {
        // Type-based equality so that deserialized copies still match
        override fun equals(other: Any?): Boolean = other is EmptyKey

        /**
         * Constant hash keeps equal EmptyKey instances in the same bucket.
         */
        override fun hashCode(): Int = 0
    }

}
