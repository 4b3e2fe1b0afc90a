/*
 * Describes a subscription product tier with its Google Play product id.
 */
package app.subscription

import java.io.Serializable

data class SubsProduct(
    val id: String,
    val tier: Int,
    val name: String,
    val googlePlayId: String,
) : Serializable
