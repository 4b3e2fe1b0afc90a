/*
 * Produces a FixedPhraseUseCaseImpl with its single dependency taken from the Koin scope.
 */
package app.di.definitions5

import app.data.usecase.FixedPhraseUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val modelFactory: Scope.(DefinitionParameters) -> FixedPhraseUseCaseImpl = {
    FixedPhraseUseCaseImpl(get())
}
