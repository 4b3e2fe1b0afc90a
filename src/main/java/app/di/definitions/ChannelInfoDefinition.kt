/*
 * Registers CaptureSortViewModel with Koin, injecting a condition watch use case looked up by its
 * parameter type.
 */
package app.di.definitions

import app.channel.capturesort.CaptureSortViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val channelInfoDefinition: Module.() -> Unit = {
    viewModel {
        CaptureSortViewModel(
            conditionWatchUseCase = get(),
        )
    }
}
