/*
 * Tracks whether an item needs premium access and whether it may be used. createEntry fetches the
 * access level, treating any failure as AccessLevel.All, and stores whether it is Premium;
 * getPremiumFlag returns null until then, else true or, for premium-only items,
 * premiumRepository.isRunning().
 */
package app.data.usecase.playlist

import app.data.repository.RunController
import app.data.repository.FlagSource
import app.domain.request.PremiumChecker
import app.playlist2.AccessLevel
import app.playlist2.ItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class PlaylistUseTargetCheckUseCaseImpl(
    private val settingRepository: FlagSource,
    private val premiumRepository: RunController
) : PremiumChecker {


    private val premiumOnly = MutableStateFlow<Boolean?>(null)
    /**
     * Null is filtered out, so collectors get nothing until createEntry has stored a flag.
     */
    override fun isPremiumOnly(): Flow<Boolean> = premiumOnly.filterNotNull()

    override suspend fun createEntry(mediaType: ItemType, id: String) {
        val value = runCatching { settingRepository.fetchResult(mediaType, id) }.getOrDefault(
            AccessLevel.All
        )
        premiumOnly.value = value == AccessLevel.Premium
    }

    override fun getPremiumFlag(): Boolean? {
        val premiumRequired = premiumOnly.value ?: return null
        return if (premiumRequired) premiumRepository.isRunning()
        else true
    }
}
