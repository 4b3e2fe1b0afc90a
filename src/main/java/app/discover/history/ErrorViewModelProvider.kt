/*
 * Resolves a MessageViewModel through Koin, stored with whatever owner storeProvider returns;
 * HistoryFragment passes index 0, so the instance is shared with the activity.
 */
package app.discover.history

import androidx.fragment.app.Fragment
import app.base.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ErrorViewModelProvider(private val fragment: Fragment, private val storeProvider: () -> ViewModelOwner) : () -> MessageViewModel {
    override fun invoke(): MessageViewModel {
        return fragment.getViewModel(null, null, storeProvider, MessageViewModel::class, null)
    }
}
