/*
 * Koin definition that builds an XhrPollingSettingViewModel, resolving its use case from the scope
 * by the GameTracker type with no qualifier or parameters; the definition parameters go unused.
 */
package app.di.module

import app.feed.settings.GameTracker
import app.movie.setting.vm.XhrPollingSettingViewModel

object MovieDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> XhrPollingSettingViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): XhrPollingSettingViewModel {
        return XhrPollingSettingViewModel(
            useCase = scope.get(GameTracker::class, null, null),
        )
    }
}
