/*
 * Registers CategoryTabViewModel with Koin, taking its videoBloc from whichever container binding
 * matches the required type.
 */
package app.di.definitions

import jp.co.bravolix.openrecviewapp.feature.discover.ui.category.CategoryTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val categoryTabViewModelDefinition: Module.() -> Unit = {
    viewModel {
        CategoryTabViewModel(
            videoBloc = get(),
        )
    }
}
