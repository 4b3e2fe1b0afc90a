/*
 * Builds a PlaylistDetailViewModel from four scope lookups, passed by position in this order:
 * EventRequests, ItemStore, DetailFetcher and Toggle.
 */
package app.playlist.di

import app.domain.Toggle
import app.domain.request.DetailFetcher
import app.domain.request.EventRequests
import app.domain.request.ItemStore
import app.playlist.detail.ui.PlaylistDetailViewModel

object PlaylistCastFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PlaylistDetailViewModel {
    /**
     * The params argument is unused, and every dependency comes from the receiver scope. Each cast
     * relies on the definition being registered under that exact class, with no qualifier.
     */
    override operator fun invoke(
        receiver: org.koin.core.scope.Scope,
        params: org.koin.core.parameter.DefinitionParameters,
    ): PlaylistDetailViewModel =
        PlaylistDetailViewModel(
            receiver.get(EventRequests::class, null, null) as EventRequests,
            receiver.get(ItemStore::class, null, null) as ItemStore,
            receiver.get(DetailFetcher::class, null, null) as DetailFetcher,
            receiver.get(Toggle::class, null, null) as Toggle,
        )
}
