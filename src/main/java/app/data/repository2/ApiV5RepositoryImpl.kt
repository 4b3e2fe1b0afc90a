/*
 * Wraps the authorized user API service as a ReadyMarker and adds no behavior of its own.
 */
package app.data.repository2

import app.data.repository.ReadyMarker
import app.data.api2.UserApiService

class ApiV5RepositoryImpl(
    val apiV5Authorized: UserApiService,
): ReadyMarker
