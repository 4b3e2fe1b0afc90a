/*
 * Creates a SubscriptionRepositoryImpl from two dependencies fetched from the scope; both types
 * must be registered for construction to succeed.
 */
package app.di.definitions4

import app.data.repository2.SubscriptionRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SubscriptionRepositoryDefinition : Function2<Scope, DefinitionParameters, SubscriptionRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SubscriptionRepositoryImpl =
        SubscriptionRepositoryImpl(p1.get(), p1.get())
}
