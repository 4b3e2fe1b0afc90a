package app.di.definitions5

import app.usecase.premium.PremiumStatus
import app.domain.sync2.SyncState

val tournamentUseCaseModule =
    org.koin.dsl.module {
        // One shared PremiumStatus; credentialManager is resolved from the graph.
        single<SyncState> {
            PremiumStatus(
                premiumRepository = get(),
            )
        }
    }
