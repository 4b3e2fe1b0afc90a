/*
 * Bundles the authorized user API, the external API and the socket client into one object serving
 * as both ApiSourceRepository and PlaceholderContract.
 */
package app.data.repository2

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.ApiSourceRepository
import app.data.repository.PlaceholderContract
import app.data.socket.SocketClient

class ApiSourceSet(val authorizedApi: UserApiService, val externalApi: FenronorV5Api, val socketApi: SocketClient) : ApiSourceRepository, PlaceholderContract
