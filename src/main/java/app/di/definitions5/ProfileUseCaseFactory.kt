/*
 * Exposes one ModeQueryUseCaseImpl as the shared GameProvider, created on first request.
 */
package app.di.definitions5

import app.feed.settings.GameProvider
import app.usecase.setting.ModeQueryUseCaseImpl

val profileUseCaseModule = org.koin.dsl.module {
    single<GameProvider> {
        ModeQueryUseCaseImpl(repository = get())
    }
}
