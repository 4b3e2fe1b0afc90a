/*
 * One suspending single-shot fetch returning Result2 of Unit.
 */
package app.domain.sync2

import app.domain.resource.Result2

/**
 * 単発取得機能。
 */
interface OnceFetcher {
    suspend fun fetchOnce(): Result2<Unit>
}
