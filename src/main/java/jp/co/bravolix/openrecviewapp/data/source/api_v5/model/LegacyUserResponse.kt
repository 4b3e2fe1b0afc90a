/*
 * Holds one user record; every field is nullable, so callers must expect any of them to be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class LegacyUserResponse(
    val user_id: Long?,
    val user_name: String?,
    val user_icon: String?,
    val identify_id: String?,
    val fenronor_user_id: Long?,
    val user_key: String?,
    val background_file: String?
)
