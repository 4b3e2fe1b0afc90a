package app.di.definitions4

import app.data.repository2.MelvaRoSettingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MelvaRoSettingRepositoryImpl; the single dependency must be bound in the scope or
 * resolution throws.
 */
object MelvaRoSettingRepositoryDefinition : Function2<Scope, ParametersHolder, MelvaRoSettingRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MelvaRoSettingRepositoryImpl =
        MelvaRoSettingRepositoryImpl(p1.get())
}
