/*
 * Builds a FeedUseCaseImpl from one dependency that the Koin scope resolves by the constructor
 * parameter's type.
 */
package app.di.definitions5

import app.data.usecase.FeedUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferenceDefinition : (Scope, DefinitionParameters) -> FeedUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeedUseCaseImpl =
        FeedUseCaseImpl(scope.get())
}
