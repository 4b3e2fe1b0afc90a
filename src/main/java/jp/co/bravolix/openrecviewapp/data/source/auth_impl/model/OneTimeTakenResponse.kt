/*
 * Holds one non-null onetime_token string in a plain data class.
 */
package jp.co.bravolix.openrecviewapp.data.source.auth_impl.model

data class OneTimeTakenResponse(
    val onetime_token: String
)
