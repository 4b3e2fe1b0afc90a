/*
 * Models subscription state as either Premium, which carries two flags, or the singleton Free;
 * both are Serializable.
 */
package app.premium

import java.io.Serializable

sealed class PremiumStatus : Serializable {
    abstract val isPremium: Boolean

    data class Premium(
        val isGracePeriod: Boolean,
        val isChargeGoogle: Boolean,
    ) : PremiumStatus() {
        /**
         * Returns isGracePeriod as it is; isChargeGoogle plays no part here.
         */
        override val isPremium: Boolean
            get() = isGracePeriod
    }

    object Free : PremiumStatus() {
        override val isPremium: Boolean
            get() = false

        // Любой экземпляр Free (например, после десериализации) считается равным.
        override fun equals(other: Any?): Boolean = other is Free

        override fun hashCode(): Int = 0
    }
}
