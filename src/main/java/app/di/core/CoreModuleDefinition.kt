/*
 * Registers ContextService in the root scope, backed by ContextServiceFactory, as a Kind.Factory
 * definition, so each lookup builds a new ContextServiceImpl. No secondary types are given, so
 * only a lookup by ContextService itself matches.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // Module.rootScope and Module.definitions are Koin-internal

package app.di.core

import app.device.ContextService
import org.koin.core.module.addDefinition

object CoreModuleDefinition : Function1<org.koin.core.module.Module, Unit> {
    override fun invoke(module: org.koin.core.module.Module) {
        val options = module.makeOptions(false, false)
        val instanceFactory = org.koin.core.definition.BeanDefinition(
            module.rootScope,
            ContextService::class,
            null,
            ContextServiceFactory,
            org.koin.core.definition.Kind.Factory,
            emptyList(),
            options
        )
        module.definitions.addDefinition(instanceFactory)
    }
}
