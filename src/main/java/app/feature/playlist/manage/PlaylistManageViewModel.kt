/*
 * Declares what a playlist management screen for one ItemType reads and calls. Ongoing state comes
 * from flows and LiveData, and one-off signals come from Unit flows. The screen reports user
 * decisions through save, cancel and the premium-only setter.
 */
package app.feature.playlist.manage

import androidx.lifecycle.LiveData
import app.dialog.text.TextDialogViewData
import app.playlist2.ItemType
import kotlinx.coroutines.flow.Flow

interface PlaylistManageViewModel {
    val type: ItemType
    val loadingFlow: Flow<Boolean>
    val itemsFlow: Flow<TextDialogViewData>

    val isEmpty: LiveData<Boolean>
    val isPremiumOnly: LiveData<Boolean>

    val loginEvents: Flow<Unit>
    val dismissEvents: Flow<Unit>
    val navigationEvents: Flow<Unit>
    val retryEvents: Flow<Unit>

    fun save()
    fun cancel()
    fun setPremiumOnly(flag:Boolean)
}
