/*
 * Holds one reaction's nullable stats: id, label, reaction file, count and is_reaction flag.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ReactionStatsResponse(
    val id: String?,
    val label: Label?,
    val reaction_file: String?,
    val count: Long?,
    val is_reaction: Boolean?
)
