package app.di.definitions2

import app.data.banner.BannerActions
import app.domain.settings.DismissAction
import app.domain.settings.EnabledSource
import jp.co.bravolix.openrecviewapp.core.ui.AppViewModel

/**
 * Builds AppViewModel from the DismissAction, EnabledSource and BannerActions entries. AppModule
 * registers it as a Factory view-model entry.
 */
object ProviderForAppViewModel : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return AppViewModel(
            dismissAction = scope.c(
                DismissAction::class,
                null,
                null
            ),
            enabledSource = scope.c(
                EnabledSource::class,
                null,
                null
            ),
            bannerActions = scope.c(
                BannerActions::class,
                null,
                null
            )
        )
    }
}
