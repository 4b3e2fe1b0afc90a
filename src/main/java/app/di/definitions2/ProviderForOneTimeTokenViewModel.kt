package app.di.definitions2

import app.feed.result.TokenRequester
import app.belritra.OneTimeTokenViewModel

/**
 * Builds OneTimeTokenViewModel with the TokenRequester entry; AppModule registers it as a Factory
 * entry.
 */
object ProviderForOneTimeTokenViewModel : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return OneTimeTokenViewModel(
            tokenRequester = scope.c(
                TokenRequester::class,
                null,
                null
            )
        )
    }
}
