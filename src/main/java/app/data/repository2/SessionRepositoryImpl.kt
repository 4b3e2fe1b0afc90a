/*
 * Implements EmptyContract and holds a UserApiService, with no members of its own.
 */
package app.data.repository2

import app.data.api2.UserApiService
import app.data.repository.EmptyContract

class SessionRepositoryImpl constructor(
    private val authorizedApi: UserApiService,
) : EmptyContract
