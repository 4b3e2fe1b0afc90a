package app.data.settings

import app.chat.model.ViewHistory
import app.data.base.LiveSource
import kotlinx.coroutines.CoroutineScope

/**
 * View histories exposed as LiveData; attach supplies the coroutine scope.
 */
interface QualitySource : LiveSource<List<ViewHistory>> {
    fun attach(scope: CoroutineScope)
}
