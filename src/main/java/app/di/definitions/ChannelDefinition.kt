/*
 * Registers FavoriteMoviesViewModel with Koin, resolving both its watch and register use cases
 * from the container by type.
 */
package app.di.definitions

import app.favorite.FavoriteMoviesViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val channelDefinition: Module.() -> Unit = {
    viewModel {
        FavoriteMoviesViewModel(
            watchUseCase = get(),
            registerUseCase = get(),
        )
    }
}
