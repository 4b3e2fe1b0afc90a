/*
 * Loads Android spotlights from the v5 API and maps each one to a Spotlight model.
 */
package app.data.repository2

import app.base.orThrow
import app.data.api2.FenronorV5Api
import app.data.repository.CategoryLoader
import app.spotlight.Spotlight
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DeviceType

class SpotlightRepositoryImpl(
    private val external: FenronorV5Api
) : CategoryLoader {
    /**
     * @throws[Exception]
     */
    override suspend fun loadCategories(): List<Spotlight> = external
        .getSpotlights(DeviceType.Android)
        .orThrow()
        .map {
            // Missing URLs, titles or descriptions become empty strings, so no Spotlight field is
            // null.
            Spotlight(
                imageUrl = it.image_url.orEmpty(),
                targetUrl = it.target_url.orEmpty(),
                title = it.title?.string.orEmpty(),
                description = it.description?.string.orEmpty()
            )
        }
}
