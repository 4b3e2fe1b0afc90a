/*
 * Registers FavoriteGamesViewModel with Koin, with its watch use case resolved from the container
 * by type.
 */
package app.di.definitions

import app.favorite.FavoriteGamesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val settingsDefinition: Module.() -> Unit = {
    viewModel {
        FavoriteGamesViewModel(watchUseCase = get())
    }
}
