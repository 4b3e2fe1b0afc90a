/*
 * Resolves a TopViewModel through Koin for the fragment, stored with the owner that storeProvider
 * returns, so its lifetime follows that owner's store.
 */
package discover.ui.browse

import androidx.fragment.app.Fragment
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TopViewModelProvider(private val fragment: Fragment, private val storeProvider: () -> ViewModelOwner) : () -> TopViewModel {
    override fun invoke(): TopViewModel {
        return fragment.getViewModel(null, null, storeProvider, TopViewModel::class, null)
    }
}
