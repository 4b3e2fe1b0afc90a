/*
 * Assembles a CleanAuthHelper from four scope lookups in constructor order: PlaybackController,
 * TagStore, ClipRepository and LabelSource.
 */
package app.di.definitions5

import app.auth.usecase.CleanAuthHelper
import app.data.repository.ClipRepository
import app.data.repository.LabelSource
import app.data.repository.PlaybackController
import app.data.repository.TagStore

object QuadFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, CleanAuthHelper> {
    /**
     * All four lookups must succeed before the constructor runs. If Koin cannot resolve any one of
     * them, the exception leaves invoke and no CleanAuthHelper is created.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters) = CleanAuthHelper(
        scope.get(PlaybackController::class, null, null) as PlaybackController,
        scope.get(TagStore::class, null, null) as TagStore,
        scope.get(ClipRepository::class, null, null) as ClipRepository,
        scope.get(LabelSource::class, null, null) as LabelSource
    )
}
