/*
 * Builds AppViewModel from three entries resolved by class with no qualifier.
 */
package app.di.definitions2

import app.data.banner.BannerActions
import app.domain.settings.DismissAction
import app.domain.settings.EnabledSource
import jp.co.bravolix.openrecviewapp.core.ui.AppViewModel

object ProviderForAppViewModel : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // Registered as a factory, so every new AppViewModel repeats these three lookups; argument
        // names differ from the types, e.g. myUserCheckUseCase receives the BannerActions entry
        // and legacyInfoUpdateUseCase the DismissAction entry.
        return AppViewModel(
            legacyInfoUpdateUseCase = scope.get(
                DismissAction::class,
                null,
                null
            ),
            appUpdateWatchUseCase = scope.get(
                EnabledSource::class,
                null,
                null
            ),
            myUserCheckUseCase = scope.get(
                BannerActions::class,
                null,
                null
            )
        )
    }
}
