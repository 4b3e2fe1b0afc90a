package app.di.definitions5

import app.usecase.ppv.PpvTicketPurchasedObserveUseCaseImpl

val chatUpdateModule =
        org.koin.dsl.module {
            // One shared instance; titleSource resolves independently of chatUseCaseModule's
            // definition.
            single {
                PpvTicketPurchasedObserveUseCaseImpl(
                    ppvTicketLogRepository = get(),
                )
            }
        }
