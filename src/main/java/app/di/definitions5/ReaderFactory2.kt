/*
 * Koin definition that builds a FixedPhraseListUseCaseImpl, resolving its fixedPhraseRepository
 * from the scope by the expected type; the definition parameters go unused.
 */
package app.di.definitions5

import app.data.usecase.FixedPhraseListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReaderFactory2 : Function2<Scope, DefinitionParameters, FixedPhraseListUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        FixedPhraseListUseCaseImpl(fixedPhraseRepository = scope.get())
}
