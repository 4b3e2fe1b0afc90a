/*
 * Pairs a non-null user_token with a non-null terminal_id value.
 */
package jp.co.bravolix.openrecviewapp.data.source.auth_impl.model

data class RecxUserResponse(
    val user_token: String,
    val terminal_id: String
)
