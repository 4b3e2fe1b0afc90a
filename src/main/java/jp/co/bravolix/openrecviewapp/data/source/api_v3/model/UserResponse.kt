/*
 * Holds a user's numeric id and string identify_id; unlike the other responses here, both are
 * non-null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v3.model

data class UserResponse(
    val user_id: Long,
    val identify_id: String,
)
