/*
 * Registers GameCaptureTabViewModel with Koin, injecting a watch use case that the container
 * resolves by type.
 */
package app.di.definitions

import app.discover.gamecapture2.GameCaptureTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val toolbarDefinition: Module.() -> Unit = {
    viewModel {
        GameCaptureTabViewModel(
            watchUseCase = get(),
        )
    }
}
