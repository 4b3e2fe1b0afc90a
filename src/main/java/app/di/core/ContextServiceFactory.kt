/*
 * Builds a ContextServiceImpl from the Context resolved out of the Koin scope;
 * CoreModuleDefinition registers it under ContextService.
 */
package app.di.core

import android.content.Context
import app.device.ContextServiceImpl

object ContextServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, ContextServiceImpl> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): ContextServiceImpl {
        return ContextServiceImpl(scope.get(Context::class, null, null) as Context)
    }
}
