package app.di.definitions5

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import app.poll.usecase.PollHistoryWatchUseCaseImpl

/**
 * Builds a PollHistoryWatchUseCaseImpl from two dependencies resolved by type, in constructor order.
 */
object SessionDefinition : (Scope, DefinitionParameters) -> PollHistoryWatchUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PollHistoryWatchUseCaseImpl = PollHistoryWatchUseCaseImpl(
        scope.get(),
        scope.get()
    )
}
