/*
 * Constructs a ToastRepositoryImpl by resolving each of its three constructor arguments from the
 * Koin scope by parameter type.
 */
package app.di.definitions4

import app.data.repository2.ToastRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ToastRepositoryDefinition : Function2<Scope, DefinitionParameters, ToastRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ToastRepositoryImpl =
        ToastRepositoryImpl(p1.get(), p1.get(), p1.get())
}
