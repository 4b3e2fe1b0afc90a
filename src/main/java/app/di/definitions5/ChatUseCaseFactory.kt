package app.di.definitions5

import app.usecase.ppv.PpvTicketLogWatchUseCaseImpl
import app.domain.search.LimitConfigurator

val chatUseCaseModule =
    org.koin.dsl.module {
        // Singleton; titleSource is resolved once, when first requested.
        single<LimitConfigurator> {
            PpvTicketLogWatchUseCaseImpl(repository = get())
        }
    }
