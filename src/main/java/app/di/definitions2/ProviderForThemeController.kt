package app.di.definitions2

import android.content.Context
import app.ui.theme.ThemeControllerImpl

/**
 * ThemeControllerImpl depends only on the Context entry, so it can be built before other app
 * services.
 */
object ProviderForThemeController : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return ThemeControllerImpl(
            context = scope.c(
                Context::class,
                null,
                null
            )
        )
    }
}
