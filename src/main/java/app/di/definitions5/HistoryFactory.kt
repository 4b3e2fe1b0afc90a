/*
 * Binds one shared LogoutUseCaseImpl as the ItemFetcher, injecting the auth repository and the
 * clean-auth helper.
 */
package app.di.definitions5

import app.auth.usecase.LogoutUseCaseImpl
import app.feed.result.ItemFetcher

val historyModule =
    org.koin.dsl.module {
        single<ItemFetcher> {
            LogoutUseCaseImpl(
                authRepository = get(),
                cleanAuthHelper = get(),
            )
        }
    }
