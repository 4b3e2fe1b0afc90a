/*
 * Provides one PremiumStateHolder as the app-wide EnabledHolder, built from the resolved
 * repository.
 */
package app.di.definitions5

import app.domain.settings.EnabledHolder
import app.usecase.general.PremiumStateHolder

val scoreUseCaseModule = org.koin.dsl.module {
    single<EnabledHolder> {
        PremiumStateHolder(
            repository = get()
        )
    }
}
