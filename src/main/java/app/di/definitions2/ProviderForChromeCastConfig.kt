package app.di.definitions2

import android.content.Context
import app.chromecast.ChromeCastConfig
import app.chromecast.ChromeCastTarget

/**
 * ChromeCastConfig needs the Context and ChromeCastTarget entries. It is registered as Single, so
 * both are read only on first use.
 */
object ProviderForChromeCastConfig : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return ChromeCastConfig(
            context = scope.c(
                Context::class,
                null,
                null
            ),
            castTarget = scope.c(
                ChromeCastTarget::class,
                null,
                null
            )
        )
    }
}
