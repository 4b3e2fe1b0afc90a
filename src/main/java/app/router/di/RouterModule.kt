/*
 * Declares the Koin module that supplies StateRouter as one shared UploadManagerNavigator, built
 * from the ShareRouter resolved when it is first requested.
 */
package app.router.di

import app.nav.ShareRouter
import app.nav.StateRouter
import app.ui.viewmodel.UploadManagerNavigator
import org.koin.dsl.module

/**
 * Screen routers that are injected by interface: the upload manager (StateRouter). The playlists'
 * MessageRouter is the playlist module's.
 */
val routerModule = module {
    single<StateRouter> { UploadManagerNavigator(get<ShareRouter>()) }
}
