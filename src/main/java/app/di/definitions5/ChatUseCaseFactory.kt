/*
 * Binds one shared PpvTicketLogWatchUseCaseImpl as the LimitConfigurator, with its repository
 * resolved by Koin.
 */
package app.di.definitions5

import app.domain.search.LimitConfigurator
import app.usecase.ppv.PpvTicketLogWatchUseCaseImpl

val chatUseCaseModule =
    org.koin.dsl.module {
        single<LimitConfigurator> {
            PpvTicketLogWatchUseCaseImpl(repository = get())
        }
    }
