package app.di.definitions4

import app.data.repository2.MelvaRoSettingRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds MelvaRoSettingRepositoryImpl; the single dependency must be bound in the scope or
 * resolution throws.
 */
object MelvaRoSettingRepositoryDefinition : Function2<Scope, DefinitionParameters, MelvaRoSettingRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): MelvaRoSettingRepositoryImpl =
        MelvaRoSettingRepositoryImpl(p1.get())
}
