/*
 * Suspending contract for loading GameDetail pages or the whole set, finding one by key with a
 * nullable result, and loading CastGame by category.
 */
package app.data.repository

import app.game.model.GameDetail
import app.movie.upload.CastGame

interface CatalogRepository {
    suspend fun loadPage(page: Int = 1): List<GameDetail>
    suspend fun loadAll(): List<GameDetail>
    suspend fun findById(key: String): GameDetail?
    suspend fun loadByCategory(page: Int, query: String?): List<CastGame>
}
