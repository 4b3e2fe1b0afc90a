/*
 * Carries chat settings in a request; every field defaults to null, so a caller names only the
 * options it sets.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Three limited_ flags each have an Int threshold beside them, but limited_warned_user_chat has
 * none; nothing here checks them, so a threshold can be set while its flag stays null or false.
 */
data class ChatSettingRequest(
    val enabled_sharing_twitter: Boolean? = null,
    val muted_warned_user: Boolean? = null,
    val muted_fresh_user: Boolean? = null,
    val muted_banned_word: Boolean? = null,
    val muted_unauthenticated_user: Boolean? = null,
    val name_color: String? = null,
    val is_small_size_stamp: Boolean? = null,
    val is_premium_hidden: Boolean? = null,
    val adjust_chat_delay: Boolean? = null,
    val is_fixed_phrase_hidden: Boolean? = null,
    val is_subs_badge_hidden: Boolean? = null,
    val is_subs_duration_hidden: Boolean? = null,
    val limited_continuous_chat: Boolean? = null,
    val continuous_chat_threshold: Int? = null,
    val limited_unfollower_chat: Boolean? = null,
    val unfollower_chat_threshold: Int? = null,
    val limited_fresh_user_chat: Boolean? = null,
    val fresh_user_chat_threshold: Int? = null,
    val limited_warned_user_chat: Boolean? = null,
    val chat_rule: String? = null
)
