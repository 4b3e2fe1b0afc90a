/*
 * Bundles the socket OkHttpClient with a lock object and a connected flag.
 */
package app.movie.socket

import okhttp3.OkHttpClient

class SocketHolder(val okHttpClient: OkHttpClient) {
    val lock = Object()
    var connected = false
}
