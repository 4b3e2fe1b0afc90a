/*
 * Resolves a MessageViewModel through Koin for the fragment, stored in the owner that
 * storeProvider picks; with an activity owner, sibling fragments share it.
 */
package discover.ui.browse

import androidx.fragment.app.Fragment
import app.base.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ErrorHandlerProvider(private val fragment: Fragment,
                           private val storeProvider: () -> ViewModelOwner
) : () -> MessageViewModel {
    override fun invoke(): MessageViewModel {
        return fragment.getViewModel(null, null, storeProvider, MessageViewModel::class, null)
    }
}
