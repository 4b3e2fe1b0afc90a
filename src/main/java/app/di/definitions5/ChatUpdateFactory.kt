package app.di.definitions5

import app.usecase.ppv.PpvTicketPurchasedObserveUseCaseImpl
import app.domain.search.CodeObserver

val chatUpdateModule =
        org.koin.dsl.module {
            // One shared instance; titleSource resolves independently of chatUseCaseModule's
            // definition.
            single<CodeObserver> {
                PpvTicketPurchasedObserveUseCaseImpl(
                    ppvTicketLogRepository = get(),
                )
            }
        }
