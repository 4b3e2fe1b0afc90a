/*
 * Registers SpotlightViewModel with Koin, injecting a spotlight watch use case that the container
 * resolves by its declared type.
 */
package app.di.definitions

import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val spotlightViewModelDefinition: Module.() -> Unit = {
    viewModel {
        SpotlightViewModel(
            spotlightWatchUseCase = get(),
        )
    }
}
