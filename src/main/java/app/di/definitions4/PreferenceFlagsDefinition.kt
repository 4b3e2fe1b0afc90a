/*
 * Builds a PreferenceFlagsImpl for Koin from one dependency fetched out of the supplied scope by
 * type.
 */
package app.di.definitions4

import app.data.repository2.PreferenceFlagsImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferenceFlagsDefinition : Function2<Scope, DefinitionParameters, PreferenceFlagsImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): PreferenceFlagsImpl =
        PreferenceFlagsImpl(p1.get())
}
