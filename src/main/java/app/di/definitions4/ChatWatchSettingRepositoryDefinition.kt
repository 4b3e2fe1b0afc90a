/*
 * Internal definition that constructs a ChatWatchSettingRepositoryImpl, pulling its sole
 * dependency from the scope by the inferred parameter type.
 */
package app.di.definitions4

import app.data.repository2.ChatWatchSettingRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChatWatchSettingRepositoryDefinition : Function2<Scope, DefinitionParameters, ChatWatchSettingRepositoryImpl> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ChatWatchSettingRepositoryImpl =
        ChatWatchSettingRepositoryImpl(p1.get())
}
