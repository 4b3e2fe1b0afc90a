/*
 * Declares a suspending reload returning Result2, plus three flows of Unit signals.
 */
package app.data.banner

import app.domain.resource.Result2
import kotlinx.coroutines.flow.Flow

interface BannerActions {
    suspend fun reload(): Result2<Unit>
    val first: Flow<Unit>
    val second: Flow<Unit>
    val third: Flow<Unit>
}
