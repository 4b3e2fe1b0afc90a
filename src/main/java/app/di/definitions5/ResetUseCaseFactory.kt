/*
 * Binds one shared MyUserRepositoryImpl as the BannerRepository, wrapping whichever repository
 * Koin resolves.
 */
package app.di.definitions5

import app.data.banner.BannerRepository
import e.a.a.a.d.e.user.MyUserRepositoryImpl

val resetUseCaseModule =
    org.koin.dsl.module {
        single<BannerRepository> { MyUserRepositoryImpl(repository = get()) }
    }
