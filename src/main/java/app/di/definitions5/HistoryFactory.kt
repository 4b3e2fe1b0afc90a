package app.di.definitions5

import app.auth.usecase.LogoutUseCaseImpl

val historyModule =
    org.koin.dsl.module {
        // Singleton; playbackController and cleanAuthHelper must both be resolvable.
        single {
            LogoutUseCaseImpl(
                authRepository = get(),
                cleanAuthHelper = get(),
            )
        }
    }
