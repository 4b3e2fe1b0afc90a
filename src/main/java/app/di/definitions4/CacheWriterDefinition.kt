/*
 * Koin definition that builds a PpvTicketLogRepositoryImpl from one dependency that the calling
 * scope resolves by its constructor parameter type.
 */
package app.di.definitions4

import app.data.repository2.PpvTicketLogRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CacheWriterDefinition : (Scope, DefinitionParameters) -> PpvTicketLogRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PpvTicketLogRepositoryImpl {
        return PpvTicketLogRepositoryImpl(scope.get())
    }
}
