package app.di.definitions2

import app.analytics.ScreenInfoBuilder

/**
 * Has no dependencies; AppModule registers it as a Single, so AnalyticsImpl shares one instance.
 */
object ProviderForScreenInfoBuilder : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return ScreenInfoBuilder()
    }
}
