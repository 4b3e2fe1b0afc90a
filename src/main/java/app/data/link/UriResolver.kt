/*
 * Turns a string into an Android Uri inside a suspending call.
 */
package app.data.link

import android.net.Uri

interface UriResolver {
    suspend fun resolveUri(uri: String): Uri
}
