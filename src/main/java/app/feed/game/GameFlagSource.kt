/*
 * Exposes one Boolean flag, isFlagged, as LiveData that the UI can observe.
 */
package app.feed.game

import androidx.lifecycle.LiveData

interface GameFlagSource {
    val isFlagged: LiveData<Boolean>
}
