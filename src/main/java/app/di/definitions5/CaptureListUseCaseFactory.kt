/*
 * Supplies Koin with ChannelCaptureConditionWatch, imported under the alias
 * CaptureListUseCaseImpl, built from three repositories resolved from the requesting scope.
 */
package app.di.definitions5

import app.capture.list.ChannelCaptureConditionWatch as CaptureListUseCaseImpl
import app.data.repository.DetailSearch
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CaptureListUseCaseFactory :
    Function2<Scope, DefinitionParameters, CaptureListUseCaseImpl> {
    /**
     * DetailSearch, SessionRepository and TagStore are looked up in that order, matching the
     * constructor; a missing definition throws before construction.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): CaptureListUseCaseImpl =
        CaptureListUseCaseImpl(
            p1.get<DetailSearch>(),
            p1.get<SessionRepository>(),
            p1.get<TagStore>(),
        )
}
