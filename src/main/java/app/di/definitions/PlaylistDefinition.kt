/*
 * Registers GameListViewModel with Koin, forwarding the caller's RankingDataSource.SortType as the
 * parameter when it resolves the watch use case.
 */
package app.di.definitions

import app.data.ranking.RankingDataSource
import app.discover.more.GameListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

val playlistDefinition: Module.() -> Unit = {
    viewModel { (type: RankingDataSource.SortType) ->
        GameListViewModel(
            watchUseCase = get { parametersOf(type) }
        )
    }
}
