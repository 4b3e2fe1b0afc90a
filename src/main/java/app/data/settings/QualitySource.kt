/*
 * LiveData paging source of ViewHistoryMovie lists that receives a CoroutineScope through attach.
 */
package app.data.settings

import app.chat.model.ViewHistoryMovie
import app.data.base.LiveSource
import kotlinx.coroutines.CoroutineScope

interface QualitySource : LiveSource<List<ViewHistoryMovie>> {
    fun attach(scope: CoroutineScope)
}
