/*
 * Binds one shared PpvTicketPurchasedObserveUseCaseImpl as the app-wide CodeObserver, fed by the
 * resolved ticket log repository.
 */
package app.di.definitions5

import app.domain.search.CodeObserver
import app.usecase.ppv.PpvTicketPurchasedObserveUseCaseImpl

val chatUpdateModule =
        org.koin.dsl.module {
            single<CodeObserver> {
                PpvTicketPurchasedObserveUseCaseImpl(
                    ppvTicketLogRepository = get(),
                )
            }
        }
