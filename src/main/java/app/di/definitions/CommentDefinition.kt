/*
 * Binds the WatchChannelCasterPopularCapturesUseCase interface to its implementation as a Koin
 * factory, and registers ChannelCaptureTabViewModel, whose watch use case is resolved by type.
 */
package app.di.definitions

import app.capture.channeltab.ChannelCaptureTabViewModel
import app.capture.list.WatchChannelCasterPopularCapturesUseCaseImpl
import app.di.definitions5.ChannelSyleVioListWatchUseCaseFactory
import app.domain.usecase.WatchChannelCasterPopularCapturesUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val commentDefinition: Module.() -> Unit = {
    factory<WatchChannelCasterPopularCapturesUseCase> {
        // Builds a new instance on each request, passing this scope and the lookup's parameters
        // on, so any parametersOf values reach the inner factory.
        WatchChannelCasterPopularCapturesUseCaseImpl(ChannelSyleVioListWatchUseCaseFactory(this, it))
    }
    viewModel {
        ChannelCaptureTabViewModel(
            watchUseCase = get(),
        )
    }
}
