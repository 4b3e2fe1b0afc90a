package app.di.definitions5

import app.data.usecase.CasRecommendUseCaseImpl

val matchModule =
        org.koin.dsl.module {
            // Singleton; repository is resolved by type from the loaded modules.
            single {
                CasRecommendUseCaseImpl(
                        repository = get(),
                )
            }
        }
