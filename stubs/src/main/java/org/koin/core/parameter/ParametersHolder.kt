// Stands in for Koin 3.1's ParametersHolder: in Koin 2.2.3 the same type is DefinitionParameters.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
