/*
 * Koin definition that builds a PollVoteViewModel, resolving its poll use case from the scope by
 * the PollUseCase type with no qualifier or parameters; the definition parameters go unused.
 */
package app.di.module

import app.poll.vote.PollVoteViewModel
import jp.co.bravolix.openrecviewapp.data.usecase.poll.PollUseCase

object PollDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PollVoteViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): PollVoteViewModel {
        return PollVoteViewModel(
            pollUseCase = scope.get(PollUseCase::class, null, null),
        )
    }
}
