/*
 * Builds a VideoCommentViewModel for Koin from the scope's default EntryUpdater binding and
 * ignores the definition parameters.
 */
package app.di.definitions3

import app.data.repository.EntryUpdater
import app.comment.actions.VideoCommentViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [VideoCommentViewModel] from the scope.
 */
object VideoCommentViewModelFactory : Lambda<VideoCommentViewModel>(2), Function2<Scope, DefinitionParameters, VideoCommentViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): VideoCommentViewModel {
        // EntryUpdater is looked up by class alone, as in RepositoryBridgeImplFactory, and Koin
        // throws if it has no unqualified definition.
        return VideoCommentViewModel(
            commentRepository = scope.get<EntryUpdater>(EntryUpdater::class, null, null)
        )
    }
}
