package app.di.definitions5

import app.usecase.premium.PremiumStatus

val tournamentUseCaseModule =
    org.koin.dsl.module {
        // One shared PremiumStatus; credentialManager is resolved from the graph.
        single {
            PremiumStatus(
                premiumRepository = get(),
            )
        }
    }
