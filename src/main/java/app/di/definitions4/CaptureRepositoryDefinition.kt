/*
 * Produces a CaptureRepositoryImpl by fetching its only constructor dependency from the Koin scope
 * passed as the first argument.
 */
package app.di.definitions4

import app.data.repository2.CaptureRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CaptureRepositoryDefinition : Function2<Scope, DefinitionParameters, CaptureRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CaptureRepositoryImpl =
        CaptureRepositoryImpl(p1.get())
}
