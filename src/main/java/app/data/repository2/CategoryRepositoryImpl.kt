/*
 * Fills the three category lists from the v5 API, each by one uncached call whose response body is
 * mapped to Category models.
 */
package app.data.repository2

import app.base.getResponseBody
import app.base.toCategoryModels
import app.data.api2.FenronorV5Api
import app.data.repository.ListingRepository
import app.model.category.Category

class CategoryRepositoryImpl(
    private val apiV5External: FenronorV5Api
) : ListingRepository {

    override suspend fun loadRecent(): List<Category> {
        return apiV5External.getFeatureTags().getResponseBody().toCategoryModels()
    }

    override suspend fun loadPopular(): List<Category> {
        // Popular and favorites share the tags endpoint and differ only in this flag.
        return apiV5External.getTags(true).getResponseBody().toCategoryModels()
    }

    override suspend fun loadFavorites(): List<Category> {
        return apiV5External.getTags(false).getResponseBody().toCategoryModels()
    }
}
