/*
 * Maps a code string to a Flow that emits only Unit signals.
 */
package app.domain.search

import kotlinx.coroutines.flow.Flow

/**
 * コード観測機能。
 */
interface CodeObserver {
    fun codeFlow(code: String): Flow<Unit>
}
