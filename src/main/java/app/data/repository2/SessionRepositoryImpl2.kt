/*
 * Declares a session repository that takes an external API, the authorized user API and a socket
 * client, and adds no members.
 */
package app.data.repository2

import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.StubContract
import app.data.socket.SocketClient

class SessionRepositoryImpl2(
    private val external: FenronorV5Api,
    private val authorized: UserApiService,
    private val socket: SocketClient,
) : StubContract
