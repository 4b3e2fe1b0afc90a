/*
 * Implements TokenContract with no body of its own, exposing a user API service and a socket
 * client as public properties.
 */
package app.data.repository2

import app.data.api2.UserApiService
import app.data.repository.TokenContract
import app.data.socket.SocketClient

class AuthorizedRepositoryImpl(
    val authorized: UserApiService,
    val socket: SocketClient,
) : TokenContract
