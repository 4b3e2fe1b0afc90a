/*
 * Registers one shared ToastFeedBuilder, created lazily from the resolved toast repository.
 */
package app.di.definitions5

import app.feed.builder2.ToastFeedBuilder

val widgetUseCaseModule =
    org.koin.dsl.module {
        single {
            ToastFeedBuilder(toastRepository = get())
        }
    }
