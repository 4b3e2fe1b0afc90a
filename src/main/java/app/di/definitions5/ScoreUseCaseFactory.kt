package app.di.definitions5

import app.usecase.general.PremiumStateHolder
import app.domain.settings.EnabledHolder

val scoreUseCaseModule = org.koin.dsl.module {
    // One shared PremiumStateHolder, so every consumer observes the same state.
    single<EnabledHolder> {
        PremiumStateHolder(
            repository = get()
        )
    }
}
