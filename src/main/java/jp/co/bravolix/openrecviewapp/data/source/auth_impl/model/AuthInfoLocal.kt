/*
 * Bundles a uuid and a legacy token, with accessToken null unless supplied.
 */
package jp.co.bravolix.openrecviewapp.data.source.auth_impl.model

data class AuthInfoLocal(
    val uuid: String,
    val legacyRecxUserToken: String,
    val accessToken: String? = null
)
