/*
 * Builds a SubsProductsWatchUseCaseImpl for Koin from a ListFetcher, an EntryRepository and a
 * PlaybackController drawn from the requesting scope.
 */
package app.di.definitions5

import app.data.repository.EntryRepository
import app.data.repository.ListFetcher
import app.data.repository.PlaybackController
import app.data.usecase.studio.SubsProductsWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubsProductsWatchUseCaseFactory :
    Function2<Scope, DefinitionParameters, SubsProductsWatchUseCaseImpl> {
    /**
     * ListFetcher is resolved first, then EntryRepository, then PlaybackController, matching the
     * positional constructor; any missing definition throws.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): SubsProductsWatchUseCaseImpl =
        SubsProductsWatchUseCaseImpl(
            p1.get<ListFetcher>(),
            p1.get<EntryRepository>(),
            p1.get<PlaybackController>(),
        )
}
