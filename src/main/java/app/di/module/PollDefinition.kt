package app.di.module

import app.poll.vote.PollVoteViewModel
import jp.co.bravolix.openrecviewapp.data.usecase.poll.PollUseCase

object PollDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> PollVoteViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): PollVoteViewModel {
        // The use case is resolved from the scope; the parameter holder is ignored.
        return PollVoteViewModel(
            usecase = scope.c(PollUseCase::class, null, null),
        )
    }
}
