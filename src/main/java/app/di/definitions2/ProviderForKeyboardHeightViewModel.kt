package app.di.definitions2

import app.base.KeyboardHeightViewModel
import app.domain.settings.CountHolder

/**
 * KeyboardHeightViewModel depends only on the CountHolder entry; AppModule registers it as a
 * Factory entry.
 */
object ProviderForKeyboardHeightViewModel : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return KeyboardHeightViewModel(
            countHolder = scope.c(
                CountHolder::class,
                null,
                null
            )
        )
    }
}
