/*
 * Exposes a single FeedUseCase, backed by the favourite movie repository, only through the
 * SettingsSource type.
 */
package app.di.definitions5

import app.data.login.SettingsSource
import app.usecase.favorite.FeedUseCase

/**
 * FeedUseCase の Koin 定義。
 */
val feedUseCaseModule =
    org.koin.dsl.module {
        single<SettingsSource> { FeedUseCase(favoriteMovieRepository = get()) }
    }
