package app.di.definitions5

import app.usecase.ppv.PpvTicketLogWatchUseCaseImpl

val chatUseCaseModule =
    org.koin.dsl.module {
        // Singleton; titleSource is resolved once, when first requested.
        single {
            PpvTicketLogWatchUseCaseImpl(repository = get())
        }
    }
