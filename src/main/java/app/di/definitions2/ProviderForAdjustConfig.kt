package app.di.definitions2

import android.content.Context
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel

/**
 * The environment argument compares two equal literals, so it is always "production" and never
 * "sandbox".
 */
object ProviderForAdjustConfig : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return AdjustConfig(
            scope.c(
                Context::class,
                null,
                null
            ),
            "YOUR_ADJUST_APP_TOKEN",
            if ("product" == "product") "production" else "sandbox"
        ).apply {
            setLogLevel(LogLevel.VERBOSE)
        }
    }
}
