/*
 * Declares a Boolean flag with a setter, a Flow view and a direct read, plus a suspend AccessLevel
 * lookup.
 */
package app.data.repository

import app.playlist2.ItemType
import app.playlist2.AccessLevel
import kotlinx.coroutines.flow.Flow

interface FlagSource {
    fun setFlag(enabled: Boolean)

    fun observeFlag(): Flow<Boolean>

    fun isFlagged(): Boolean

    suspend fun fetchResult(itemType: ItemType, itemId: String): AccessLevel
}
