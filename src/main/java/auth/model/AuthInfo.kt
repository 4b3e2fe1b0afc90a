/*
 * Auth details for one call; token and random alias the legacy fields.
 */
package auth.model

data class AuthInfo(
    val uuid: String,
    val legacyRandom: String,
    val legacyToken: String,
    val accessToken: String?
) {
    val token: String get() = legacyToken
    val random: String get() = legacyRandom
}
