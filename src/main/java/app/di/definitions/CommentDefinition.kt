package app.di.definitions

import app.capture.channeltab.ChannelCaptureTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * The capture list resolves by type when the view model is created, not at module load.
 */
val commentDefinition: Module.() -> Unit = {
    viewModel {
        ChannelCaptureTabViewModel(
            watchUseCase = get(),
        )
    }
}
