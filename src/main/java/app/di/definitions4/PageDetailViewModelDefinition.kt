/*
 * Koin definition that constructs a NotificationRepositoryImpl; each of its three arguments is
 * resolved from the scope, and resolution fails if any type is unbound.
 */
package app.di.definitions4

import app.data.repository2.NotificationRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageDetailViewModelDefinition : (Scope, DefinitionParameters) -> NotificationRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationRepositoryImpl {
        return NotificationRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
