package app.di.definitions

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * How the definitions of this package build an instance: from the scope it is resolved in and the
 * parameters given at injection.
 */
typealias BeanDefinition<T> = (Scope, DefinitionParameters) -> T
