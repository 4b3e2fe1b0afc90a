/*
 * Koin definition that builds a ChatMovieUseCaseImpl from two scope lookups, the chat and movie
 * repositories, each resolved by the type its named argument expects.
 */
package app.di.definitions5

import app.data.usecase.ChatMovieUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RepositoryFactory : Function2<Scope, DefinitionParameters, ChatMovieUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChatMovieUseCaseImpl(chatRepository = scope.get(), movieRepository = scope.get())
}
