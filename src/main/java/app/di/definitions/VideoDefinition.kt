/*
 * Registers CapturedListViewModel with Koin, injecting a watch use case that the container
 * resolves by type.
 */
package app.di.definitions

import app.daltanor.sort.CapturedListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val videoDefinition: Module.() -> Unit = {
    viewModel {
        CapturedListViewModel(
            watchUseCase = get(),
        )
    }
}
