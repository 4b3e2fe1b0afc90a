/*
 * Supplies Koin with a CaptureConditionRepositoryImpl whose single dependency is looked up in the
 * scope; construction fails if that type is unbound.
 */
package app.di.definitions4

import app.data.repository2.CaptureConditionRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CaptureConditionRepositoryDefinition : Function2<Scope, DefinitionParameters, CaptureConditionRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CaptureConditionRepositoryImpl =
        CaptureConditionRepositoryImpl(p1.get())
}
