/*
 * Registers SyleVioListViewModel with Koin, looking up its use case in the container by type.
 */
package app.di.definitions

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import sylevio.view.SyleVioListViewModel

val subscriptionDefinition: Module.() -> Unit = {
    viewModel {
        SyleVioListViewModel(
            useCase = get(),
        )
    }
}
