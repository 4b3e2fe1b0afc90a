/*
 * Koin definition that builds a CandidateHistoryWriter, resolving its repository from the scope by
 * the constructor parameter's type; the definition parameters go unused.
 */
package app.di.definitions5

import app.data.search.usecase.CandidateHistoryWriter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AdapterFactory : Function2<Scope, DefinitionParameters, CandidateHistoryWriter> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        CandidateHistoryWriter(repository = scope.get())
}
