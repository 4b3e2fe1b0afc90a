/*
 * Maps auth credentials onto app preference entries, reading and writing the uuid, user token and
 * access token through named preference accessors.
 */
package auth.impl

import app.data.source.preference.AppPreferences
import jp.co.bravolix.openrecviewapp.data.source.auth_impl.model.AuthInfoLocal

class AuthLocalImpl(
    private val preferences: AppPreferences
) : AuthLocal {

    /**
     * Login state comes only from preferences, whether or not credentials are stored.
     */
    override fun isLoggedIn(): Boolean = preferences.isLoggedIn()

    override fun getAuthInfo(): AuthInfoLocal? {
        val subscriptionTier = preferences.getSubscriptionTier()
        val localeTag = preferences.getLocaleTag()
        // Returns null unless both required entries are present; the access token read from
        // preferences is not required.
        return when {
            subscriptionTier == null -> null
            localeTag == null -> null
            else -> AuthInfoLocal(
                uuid = subscriptionTier,
                legacyRecxUserToken = localeTag,
                accessToken = preferences.getLocale(),
            )
        }
    }

    /**
     * Writes each field to its own preference entry, with no check that the fields form a complete
     * set.
     */
    override fun saveAuthInfo(authInfoLocal: AuthInfoLocal) {
        preferences.setMessagingToken(authInfoLocal.uuid)
        preferences.setLocaleTag(authInfoLocal.legacyRecxUserToken)
        preferences.setCurrentProfileName(authInfoLocal.accessToken)
    }

}
