/*
 * Declares a repository that keeps the user API and app preferences but defines no members of its
 * own.
 */
package app.data.repository2

import app.data.api2.UserApiService
import app.data.repository.EmptyMarkerK
import app.data.source.preference.AppPreferences

class SubscriptionRepositoryImpl(
    private val authorized: UserApiService,
    private val preference: AppPreferences
) : EmptyMarkerK {

}
