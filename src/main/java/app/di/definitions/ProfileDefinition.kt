/*
 * Registers LatestCaptureListViewModel with Koin, injecting a watch use case that the container
 * resolves by type.
 */
package app.di.definitions

import app.discover.more.LatestCaptureListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val profileDefinition: Module.() -> Unit = {
    viewModel {
        LatestCaptureListViewModel(
            watchUseCase = get(),
        )
    }
}
