/*
 * Registers one shared MyUserCheckUseCaseImpl under its own type. All four repository dependencies
 * must resolve when it is first requested.
 */
package app.di.definitions5

import e.a.a.a.d.e.user.MyUserCheckUseCaseImpl

val composedUseCaseModule =
    org.koin.dsl.module {
        single {
            MyUserCheckUseCaseImpl(
                meRepository = get(),
                premiumRepository = get(),
                hiddenChannelRepository = get(),
                authRepository = get(),
            )
        }
    }
