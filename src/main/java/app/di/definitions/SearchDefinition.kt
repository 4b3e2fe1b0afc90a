/*
 * Binds DiscoverNavigator as a Koin factory, creating a new instance on each request.
 */
package app.di.definitions

import app.discover.movies.DiscoverNavigator
import org.koin.core.module.Module

val searchDefinition: Module.() -> Unit = {
    factory {
        DiscoverNavigator()
    }
}
