/*
 * Holds one user's profile text, image URLs, counts, status flags, premium billing codes, sign-in
 * providers and hidden channels as an immutable data class with value equality.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Only id, recxuser_id and fenronor_user_id are non-null; every other field, including the
 * hidden_channels list, may be null and must be checked before use.
 */
data class UserResponse(
    val id: String,
    val registered_user_id: Boolean?,
    val recxuser_id: Long,
    val fenronor_user_id: Long,
    val nickname: String?,
    val introduction: String?,
    val icon_image_url: String?,
    val l_icon_image_url: String?,
    val cover_image_url: String?,
    val follows: Long?,
    val followers: Long?,
    val live_views: Long?,
    val is_premium: Boolean?,
    val is_official: Boolean?,
    val is_fresh: Boolean?,
    val is_live: Boolean?,
    val is_warned: Boolean?,
    val last_updated_at: String?,
    val premium_charge_type: Int?,
    val premium_payment_status: Int?,
    val registered_at: String?,
    val email: String?,
    val signed_in_with_facebook: Boolean?,
    val signed_in_with_twitter: Boolean?,
    val signed_in_with_google: Boolean?,
    val signed_in_with_yahoo: Boolean?,
    val signed_in_with_apple: Boolean?,
    val hidden_channels: List<ChannelResponse>?
)
