/*
 * Carries the two ad-hiding settings; either may be left null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class UserSettingRequest(
    val ad_hidden: Boolean?,
    val subs_ad_hidden: Boolean?
)
