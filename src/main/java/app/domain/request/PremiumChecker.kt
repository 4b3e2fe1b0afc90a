/*
 * Premium contract: a suspending entry creation, a Flow of the premium-only state, and a nullable
 * synchronous flag.
 */
package app.domain.request

import app.playlist2.ItemType
import kotlinx.coroutines.flow.Flow

/**
 * プレミアム判定機能。
 */
interface PremiumChecker {
    suspend fun createEntry(type: ItemType, id: String)

    /** プレミアム限定状態を Flow として公開します。 */
    fun isPremiumOnly(): Flow<Boolean>

    fun getPremiumFlag(): Boolean?
}
