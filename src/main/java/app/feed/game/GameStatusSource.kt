/*
 * Exposes a loaded flag as observable LiveData and an emptiness check as a plain Boolean that is
 * read when called.
 */
package app.feed.game

import androidx.lifecycle.LiveData

interface GameStatusSource {
    val isLoaded: LiveData<Boolean>
    val isEmpty: Boolean
}
