package app.di.definitions2

import app.base.UrlOpener

/**
 * Has no dependencies, so every call builds a fresh UrlOpener.
 */
object ProviderForUrlOpener : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return UrlOpener()
    }
}
