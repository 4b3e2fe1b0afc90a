/*
 * Builds a VideoReplyCommentViewModel for Koin from the scope's default ChatTermsRepository
 * binding and does not read the definition parameters.
 */
package app.di.definitions3

import app.chat.terms2.ChatTermsRepository
import app.comment.actions.VideoReplyCommentViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [VideoReplyCommentViewModel] from the scope.
 */
object VideoReplyCommentViewModelFactory : Lambda<VideoReplyCommentViewModel>(2), Function2<Scope, DefinitionParameters, VideoReplyCommentViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): VideoReplyCommentViewModel {
        // Each call builds a new view model. If no unqualified ChatTermsRepository definition
        // exists, the lookup throws before construction.
        return VideoReplyCommentViewModel(
            messageSendUseCase = scope.get<ChatTermsRepository>(ChatTermsRepository::class, null, null)
        )
    }
}
