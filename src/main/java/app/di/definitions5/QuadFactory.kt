package app.di.definitions5

import app.auth.usecase.CleanAuthHelper
import app.data.repository.ClipRepository
import app.data.repository.LabelSource
import app.data.repository.PlaybackController
import app.data.repository.TagStore

/**
 * Four dependencies resolved in order: PlaybackController, TagStore, ClipRepository, LabelSource;
 * each cast throws if the binding's type differs.
 */
object QuadFactory : Function2<e1.a.c.m.a, e1.a.c.j.a, CleanAuthHelper> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a) = CleanAuthHelper(
        scope.c(PlaybackController::class, null, null) as PlaybackController,
        scope.c(TagStore::class, null, null) as TagStore,
        scope.c(ClipRepository::class, null, null) as ClipRepository,
        scope.c(LabelSource::class, null, null) as LabelSource
    )
}
