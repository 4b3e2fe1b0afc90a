/*
 * Constructs a SettingRepositoryImpl from two scope lookups, each resolved by the type its
 * constructor parameter declares.
 */
package app.di.definitions4

import app.data.repository2.SettingRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingRepositoryDefinition : Function2<Scope, DefinitionParameters, SettingRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SettingRepositoryImpl =
        SettingRepositoryImpl(p1.get(), p1.get())
}
