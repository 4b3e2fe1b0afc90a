/*
 * Holds a cast user's id, follow state and membership, all nullable.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class CastDetailItem(
    val userId: String?,
    val isFollowing: Boolean?,
    val membership: SubsMembershipItem?
) : Item()
