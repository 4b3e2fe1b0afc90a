/*
 * Registers one shared PremiumStateChecker, built from whatever repository Koin resolves by type.
 */
package app.di.definitions5

import app.usecase.general.PremiumStateChecker

val boardUseCaseModule =
    org.koin.dsl.module {
        single {
            PremiumStateChecker(
                repository = get(),
            )
        }
    }
