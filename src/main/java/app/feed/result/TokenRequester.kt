/*
 * Declares a suspending request that returns a token String for an id, with the force flag passed
 * through to the implementation.
 */
package app.feed.result

interface TokenRequester {
    suspend fun requestToken(id: String, force: Boolean): String
}
