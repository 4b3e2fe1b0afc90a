/*
 * Resolves ViewHistoryViewModel through Koin; HistoryFragment passes index 1, so each fragment
 * gets its own instance, which is kept across configuration changes.
 */
package app.discover.history

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HistoryViewModelProvider(private val fragment: Fragment, private val storeProvider: () -> ViewModelOwner) : () -> ViewHistoryViewModel {
    override fun invoke(): ViewHistoryViewModel {
        return fragment.getViewModel(null, null, storeProvider, ViewHistoryViewModel::class, null)
    }
}
