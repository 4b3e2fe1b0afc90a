/*
 * Internal Koin factory that builds a CaptureListRepositoryImpl from two scope lookups, each typed
 * by the matching constructor parameter.
 */
package app.di.definitions4

import app.data.repository2.CaptureListRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CaptureListRepositoryDefinition : Function2<Scope, DefinitionParameters, CaptureListRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CaptureListRepositoryImpl =
        CaptureListRepositoryImpl(p1.get(), p1.get())
}
