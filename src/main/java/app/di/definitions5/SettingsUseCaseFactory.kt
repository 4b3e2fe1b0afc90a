/*
 * Registers one shared FeatureTagFeedBuilder, built from the category repository that Koin
 * resolves.
 */
package app.di.definitions5

import app.feed.builder2.FeatureTagFeedBuilder

val settingsUseCaseModule = org.koin.dsl.module {
    single { FeatureTagFeedBuilder(categoryRepository = get()) }
}
