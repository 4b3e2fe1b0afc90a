package app.router.di

import app.nav.MessageRouter
import app.nav.ShareRouter
import app.nav.StateRouter
import app.ui.viewmodel.UploadManagerNavigator
import feature.playlist.nav.PlaylistNavigator
import org.koin.dsl.module

/**
 * Screen routers that are injected by interface: playlists (MessageRouter) and the upload
 * manager (StateRouter).
 */
val routerModule = module {
    single<MessageRouter> { PlaylistNavigator() }
    single<StateRouter> { UploadManagerNavigator(get<ShareRouter>()) }
}
