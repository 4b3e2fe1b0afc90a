/*
 * One suspending immediate fetch returning Result2 of Unit.
 */
package app.domain.sync2

import app.domain.resource.Result2

/**
 * 即時取得機能。
 */
interface NowFetcher {
    suspend fun fetchNow(): Result2<Unit>
}
