/*
 * Registers one shared MeDataProvider under its own type, built from one resolved dependency.
 */
package app.di.definitions5

import e.a.a.a.d.e.user.MeDataProvider

val sessionUseCaseModule = org.koin.dsl.module {
    single {
        MeDataProvider(get())
    }
}
