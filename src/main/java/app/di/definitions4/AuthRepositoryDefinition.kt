/*
 * Creates an AuthRepositoryImpl by resolving each of its four constructor arguments from the
 * scope, using the type declared at each parameter position.
 */
package app.di.definitions4

import app.data.repository2.AuthRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AuthRepositoryDefinition : Function2<Scope, DefinitionParameters, AuthRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AuthRepositoryImpl =
        AuthRepositoryImpl(p1.get(), p1.get(), p1.get(), p1.get())
}
