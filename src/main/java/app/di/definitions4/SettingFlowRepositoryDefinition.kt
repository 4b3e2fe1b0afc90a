/*
 * Supplies a SettingFlowRepositoryImpl, taking its single constructor dependency from the scope by
 * the parameter's inferred type.
 */
package app.di.definitions4

import app.data.repository2.SettingFlowRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingFlowRepositoryDefinition : Function2<Scope, DefinitionParameters, SettingFlowRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): SettingFlowRepositoryImpl =
        SettingFlowRepositoryImpl(p1.get())
}
