/*
 * Registers FollowTabViewModel with Koin, injecting an auth watch use case resolved from the
 * container by type.
 */
package app.di.definitions

import app.discover.follow.FollowTabViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val menuDefinition: Module.() -> Unit = {
    viewModel {
        FollowTabViewModel(
            authWatchUseCase = get(),
        )
    }
}
