/*
 * Registers ViewHistoryViewModel with Koin, resolving its watch and delete use cases from the
 * container by type.
 */
package app.di.definitions

import app.discover.history.ViewHistoryViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val detailDefinition: Module.() -> Unit = {
    viewModel {
        ViewHistoryViewModel(
            watchUseCase = get(),
            deleteUseCase = get(),
        )
    }
}
