/*
 * Describes a channel membership and exposes an owner and platform flags derived from its channel
 * and optional charge.
 */
package app.subscription

import app.channel.model.Channel
import java.io.Serializable
import java.util.Date

data class Membership(
    val isActive: Boolean,
    val startedAt: Date,
    val badgeResetAt: Date?,
    val subsChannel: SubsChannel,
    val subsProduct: SubsProduct,
    val badge: SubsBadge?,
    val charge: Charge?,
): Serializable {
    val owner: Channel = subsChannel.owner

    /**
     * A null charge makes both platform flags false.
     */
    val isAndroidCharge: Boolean = charge?.platform?.isAndroid == true

    val isIosCharge: Boolean = charge?.platform?.isIOS == true
}
