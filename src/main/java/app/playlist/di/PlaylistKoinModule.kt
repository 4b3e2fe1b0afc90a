/*
 * Registers the playlist screens with Koin: eleven view model definitions, one shared
 * MessageRouter and a scope for playing one playlist.
 */
package app.playlist.di

import app.nav.MessageRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Playlist screens: their view models, the playlist navigator as the app's MessageRouter, and the
 * per-playlist play scope.
 */
val playlistModule: Module = module {
    viewModel(definition = PlayerStateFactory)
    viewModel(definition = PlaylistBarFactory)
    viewModel(definition = PlaylistCastFactory)
    viewModel(definition = PlaylistControlFactory)
    viewModel(definition = PlaylistDataFactory)
    viewModel(definition = PlaylistEmptyFactory)
    viewModel(definition = PlaylistFlowFactory)
    viewModel(definition = PlaylistHeaderFactory)
    viewModel(definition = PlaylistListFactory)
    viewModel(definition = PlaylistPanelFactory)
    viewModel(definition = PlaylistSheetFactory)
    // With single, the whole container holds one router, so every request for a MessageRouter gets
    // the same instance.
    single<MessageRouter>(definition = PlaylistDetailFactory)
    // The definitions PlaylistModule declares exist once per opened scope with this qualifier, and
    // they are dropped when that scope closes.
    scope(PlaylistPlayQualifier.qualifier, PlaylistModule)
}
