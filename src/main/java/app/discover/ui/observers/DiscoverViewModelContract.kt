/*
 * Lists what a discover view model exposes besides its state providers: a paged capture list,
 * errors as a LiveEvent, and a force-refresh manager.
 */
package app.discover.ui.observers

import androidx.lifecycle.LiveData
import app.base.PremiumStateProvider
import app.base.StateProvider
import app.capture.Capture
import app.domain.resource.PagingResource
import app.support.util.LiveEvent
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager

interface DiscoverViewModelContract<T>: StateProvider, PremiumStateProvider<T> {
    val data: LiveData<PagingResource<List<Capture>>>
    val error: LiveEvent<Throwable>
    val refreshManager: ForceRefreshManager
}
