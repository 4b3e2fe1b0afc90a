/*
 * Resolves the MessageViewModel through Koin, kept in whichever ViewModelStore the given
 * StoreOwnerFactory supplies.
 */
package app.discover.followee

import app.base.MessageViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ErrorReporterProvider(private val fragment: androidx.fragment.app.Fragment,
                            private val storeOwnerFactory: StoreOwnerFactory) {
    fun create() = fragment.getViewModel<MessageViewModel>(owner = storeOwnerFactory::create)
}
