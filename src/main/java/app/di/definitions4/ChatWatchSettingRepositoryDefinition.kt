package app.di.definitions4

import app.data.repository2.ChatWatchSettingRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ChatWatchSettingRepositoryImpl; its single dependency is resolved by type from the scope.
 */
internal object ChatWatchSettingRepositoryDefinition : Function2<Scope, ParametersHolder, ChatWatchSettingRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChatWatchSettingRepositoryImpl =
        ChatWatchSettingRepositoryImpl(p1.get())
}
