/*
 * Suspending fetch that takes a MelvaRoSetting and returns one wrapped in Result2.
 */
package app.data.items

import app.chat.model.MelvaRoSetting
import app.domain.resource.Result2

interface ItemFetcher {
    suspend fun fetchItem(item: MelvaRoSetting): Result2<MelvaRoSetting>
}
