/*
 * Registers ChannelCaptureListViewModel with Koin, whose single watch use case is resolved by type
 * from the container.
 */
package app.di.definitions

import app.channel.capturesort.ChannelCaptureListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val historyDefinition: Module.() -> Unit = {
    viewModel {
        ChannelCaptureListViewModel(
            watchUseCase = get(),
        )
    }
}
