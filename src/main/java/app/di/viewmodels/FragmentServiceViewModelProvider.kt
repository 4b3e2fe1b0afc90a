/*
 * Wraps a Fragment and a ViewModelOwnerDefinition as a no-argument function that fetches a
 * MessageViewModel through Koin when it is invoked.
 */
package app.di.viewmodels

import androidx.fragment.app.Fragment
import app.base.MessageViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * FragmentからViewModelを取り出す。
 */
class FragmentServiceViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: BundleDefinition?,
    private val owner: ViewModelOwnerDefinition,
    parameters: ParametersDefinition?) : () -> MessageViewModel {
    /**
     * The view model lives in the ViewModelStore that owner supplies, so which store the owner
     * supplies decides whether it is shared.
     */
    override fun invoke(): MessageViewModel = fragment.getViewModel(null, null, owner, MessageViewModel::class, null)
}
