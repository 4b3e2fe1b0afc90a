/*
 * Binds one shared PremiumStatus as the SyncState, so every SyncState consumer sees the same
 * instance.
 */
package app.di.definitions5

import app.domain.sync2.SyncState
import app.usecase.premium.PremiumStatus

val tournamentUseCaseModule =
    org.koin.dsl.module {
        single<SyncState> {
            PremiumStatus(
                premiumRepository = get(),
            )
        }
    }
