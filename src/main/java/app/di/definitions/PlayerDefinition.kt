/*
 * Registers FeedNavigator as a Koin factory, so each request builds a new navigator from three
 * routers and analytics resolved by type.
 */
package app.di.definitions

import feed.ui.actions.FeedNavigator
import org.koin.core.module.Module

val playerDefinition: Module.() -> Unit = {
    factory {
        FeedNavigator(
            movieWatchRouter = get(),
            legacyRouter = get(),
            linkRouter = get(),
            analytics = get(),
        )
    }
}
