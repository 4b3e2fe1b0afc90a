/*
 * Registers a Koin ViewModel factory for ChannelRankingViewModel, whose watch use case is resolved
 * by type.
 */
package app.di.definitions

import channel.ranking.ui.ChannelRankingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val accountDefinition: Module.() -> Unit = {
    viewModel {
        ChannelRankingViewModel(
            watchUseCase = get(),
        )
    }
}
