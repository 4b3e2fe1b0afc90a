package app.di.definitions5

import app.usecase.setting.ModeQueryUseCaseImpl
import app.feed.settings.GameProvider

/**
 * One shared instance, resolving settingsRepository from the Koin graph.
 */
val profileUseCaseModule = org.koin.dsl.module {
    single<GameProvider> {
        ModeQueryUseCaseImpl(repository = get())
    }
}
