/*
 * Loads spotlight categories for the list source. When the app reports itself active, it returns
 * an empty list and does not call loadCategories at all.
 */
package app.usecase.spotlight

import app.data.repository.ActivityState
import app.data.repository.CategoryLoader
import app.data.watch.ResourceFlowWatch
import app.feed.lists.ListSource
import app.spotlight.Spotlight

class SpotlightWatchUseCaseImpl(
    private val spotlightRepository: CategoryLoader,
    private val appRepository: ActivityState
) : ResourceFlowWatch<List<Spotlight>>(), ListSource {

    override suspend fun fetchData(): List<Spotlight> {
        return if (appRepository.isActive()) {
            emptyList()
        } else spotlightRepository.loadCategories()
    }
}
