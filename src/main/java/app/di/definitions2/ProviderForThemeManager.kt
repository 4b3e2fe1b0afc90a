package app.di.definitions2

import android.content.Context
import app.share.kit.ThemeManager

/**
 * AppModule registers this ThemeManager under Downloader, so lookups by Downloader receive it.
 */
object ProviderForThemeManager : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return ThemeManager(
            context = scope.c(
                Context::class,
                null,
                null
            )
        )
    }
}
