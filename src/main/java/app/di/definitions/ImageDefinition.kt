/*
 * Registers ChannelSyleVioSortViewModel with Koin, handing it a condition watch use case that Koin
 * resolves by type.
 */
package app.di.definitions

import app.capture.channeltab.ChannelSyleVioSortViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val imageDefinition: Module.() -> Unit = {
    viewModel {
        ChannelSyleVioSortViewModel(
            conditionWatchUseCase = get(),
        )
    }
}
