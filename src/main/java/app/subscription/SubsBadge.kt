/*
 * Holds a subscription badge image with its months count and tier.
 */
package app.subscription

import java.io.Serializable

data class SubsBadge(
    val id: Long,
    val imageUrl: String,
    val months: Int,
    val tier: Int,
) : Serializable
