/*
 * Carries a list of stamp group ids, and the list itself is never null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class StampSettingRequest(
    val stamp_group_ids: List<Long>
)
