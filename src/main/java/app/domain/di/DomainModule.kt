/*
 * Koin module whose only definition builds a fresh FeedWatchUseCaseImpl for every StreamSource
 * request, with its four constructor arguments resolved from the container.
 */
package app.domain.di

import app.data.stream.StreamSource
import app.feed.usecase.FeedWatchUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Use cases of the domain layer. The feed is a factory: the browse and the category tab each page
 * their own feed.
 */
val domainModule: Module = module {
    factory<StreamSource> { FeedWatchUseCaseImpl(get(), get(), get(), get()) }
}
