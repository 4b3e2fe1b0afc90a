/*
 * Registers AuthWatchViewModel with Koin, with its auth watch use case resolved from the container
 * by type.
 */
package app.di.definitions

import app.ui.discover.AuthWatchViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val topicDefinition: Module.() -> Unit = {
    viewModel {
        AuthWatchViewModel(
            authWatchUseCase = get(),
        )
    }
}
