/*
 * Holds the two ad-hiding settings; either value may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class UserSettingResponse(
    val ad_hidden: Boolean?,
    val subs_ad_hidden: Boolean?
)
