/*
 * Holds one vote option's index, text, count, ratio and rank, all nullable.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class VoteItem(
    val index: Int?,
    val text: String?,
    val count: Int?,
    val ratio: Int?,
    val rank: Int?
) : Item()
