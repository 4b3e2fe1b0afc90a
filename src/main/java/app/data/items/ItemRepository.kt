/*
 * Paged MelvaRoSetting source that also accepts single-item updates through a suspend call.
 */
package app.data.items

import app.chat.model.MelvaRoSetting
import app.data.base.PagedSource

interface ItemRepository : PagedSource<MelvaRoSetting> {
    suspend fun updateItem(item: MelvaRoSetting)
}
