package app.di.definitions5

import app.usecase.favorite.FeedUseCase
import app.data.login.SettingsSource

/**
 * FeedUseCase の Koin 定義。
 */
val feedUseCaseModule =
    org.koin.dsl.module {
        // Singleton; each injection point receives the same FeedUseCase instance.
        single<SettingsSource> { FeedUseCase(favoriteMovieRepository = get()) }
    }
