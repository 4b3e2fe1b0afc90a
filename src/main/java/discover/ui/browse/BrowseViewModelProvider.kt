/*
 * Resolves a BrowseViewModel through Koin for the fragment, stored in whichever ViewModelOwner
 * storeProvider returns, so every caller using that owner gets the same instance.
 */
package discover.ui.browse

import androidx.fragment.app.Fragment
import jp.co.bravolix.openrecviewapp.feature.discover.ui.browse.BrowseViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BrowseViewModelProvider(private val fragment: Fragment, private val storeProvider: () -> ViewModelOwner) : () -> BrowseViewModel {
    override fun invoke(): BrowseViewModel {
        return fragment.getViewModel(null, null, storeProvider, BrowseViewModel::class, null)
    }
}
