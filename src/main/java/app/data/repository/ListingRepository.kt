/*
 * Suspending contract for the recent, popular and favorite Category lists.
 */
package app.data.repository

import app.model.category.Category

interface ListingRepository {
    suspend fun loadRecent(): List<Category>
    suspend fun loadPopular(): List<Category>
    suspend fun loadFavorites(): List<Category>
}
