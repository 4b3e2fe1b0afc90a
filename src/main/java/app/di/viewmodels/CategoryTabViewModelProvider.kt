/*
 * Wraps a Fragment and a ViewModelOwnerDefinition as a no-argument function that looks up a
 * CategoryTabViewModel through Koin each time it is invoked.
 */
package app.di.viewmodels

import androidx.fragment.app.Fragment
import jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.scope.BundleDefinition
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * FragmentからViewModelを取り出す。
 */
class CategoryTabViewModelProvider(
    private val fragment: Fragment,
    qualifier: Qualifier?,
    state: BundleDefinition?,
    private val owner: ViewModelOwnerDefinition,
    parameters: ParametersDefinition?) : () -> CategoryTabViewModel {
    /**
     * The instance is kept in the ViewModelStore that owner supplies, so its lifetime follows that
     * owner and not this provider.
     */
    override fun invoke(): CategoryTabViewModel = fragment.getViewModel(null, null, owner, CategoryTabViewModel::class, null)
}
