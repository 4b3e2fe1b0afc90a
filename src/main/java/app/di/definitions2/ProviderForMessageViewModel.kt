/*
 * Creates a MessageViewModel with no dependencies; the scope and parameters are unused.
 */
package app.di.definitions2

import app.base.MessageViewModel

object ProviderForMessageViewModel : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return MessageViewModel()
    }
}
