/*
 * Holds a set of chat options as nullable values, so each setting can be absent (null) as well as
 * set. Text settings are strings, on/off switches are booleans, and limits are longs. Four limits
 * sit beside a matching limited_ flag: continuous, unfollower, fresh user and temporary blacklist.
 * The class has no logic beyond its hand-written string form.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Being a data class, equals, hashCode, copy and componentN cover every constructor property, and
 * two instances with all fields null compare equal.
 */
data class ChatSettingResponse(
    val name_color: String?,
    val is_premium_hidden: Boolean?,
    val limited_continuous_chat: Boolean?,
    val continuous_chat_threshold: Long?,
    val limited_unfollower_chat: Boolean?,
    val unfollower_chat_threshold: Long?,
    val limited_fresh_user_chat: Boolean?,
    val fresh_user_chat_threshold: Long?,
    val limited_temporary_blacklist: Boolean?,
    val temporary_blacklist_threshold: Long?,
    val limited_warned_user_chat: Boolean?,
    val chat_rule: String?,
    val muted_warned_user: Boolean?,
    val muted_fresh_user: Boolean?,
    val muted_unauthenticated_user: Boolean?,
    val muted_banned_word: Boolean?,
    val adjust_chat_delay: Boolean?,
    val is_fixed_phrase_hidden: Boolean?,
    val is_small_size_stamp: Boolean?,
    val enabled_sharing_twitter: Boolean?,
    val is_subs_badge_hidden: Boolean?,
    val is_subs_duration_hidden: Boolean?,
    val chat_terms_required: Boolean?
) {
    /**
     * Replaces the generated string form but keeps its "Name(field=value, ...)" shape, with null
     * values shown as "null". A new constructor property does not appear here until it is added by
     * hand.
     */
    override fun toString() = "ChatSettingResponse(" +
            "name_color=$name_color, " +
            "is_premium_hidden=$is_premium_hidden, " +
            "limited_continuous_chat=$limited_continuous_chat, " +
            "continuous_chat_threshold=$continuous_chat_threshold, " +
            "limited_unfollower_chat=$limited_unfollower_chat, " +
            "unfollower_chat_threshold=$unfollower_chat_threshold, " +
            "limited_fresh_user_chat=$limited_fresh_user_chat, " +
            "fresh_user_chat_threshold=$fresh_user_chat_threshold, " +
            "limited_temporary_blacklist=$limited_temporary_blacklist, " +
            "temporary_blacklist_threshold=$temporary_blacklist_threshold, " +
            "limited_warned_user_chat=$limited_warned_user_chat, " +
            "chat_rule=$chat_rule, " +
            "muted_warned_user=$muted_warned_user, " +
            "muted_fresh_user=$muted_fresh_user, " +
            "muted_unauthenticated_user=$muted_unauthenticated_user, " +
            "muted_banned_word=$muted_banned_word, " +
            "adjust_chat_delay=$adjust_chat_delay, " +
            "is_fixed_phrase_hidden=$is_fixed_phrase_hidden, " +
            "is_small_size_stamp=$is_small_size_stamp, " +
            "enabled_sharing_twitter=$enabled_sharing_twitter, " +
            "is_subs_badge_hidden=$is_subs_badge_hidden, " +
            "is_subs_duration_hidden=$is_subs_duration_hidden, " +
            "chat_terms_required=$chat_terms_required" +
            ")"
}
