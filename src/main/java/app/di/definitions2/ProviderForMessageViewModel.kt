package app.di.definitions2

import app.base.MessageViewModel

/**
 * Has no dependencies; each call returns a new MessageViewModel.
 */
object ProviderForMessageViewModel : Function2<e1.a.c.m.a, e1.a.c.j.a, Any> {
    override fun invoke(scope: e1.a.c.m.a, params: e1.a.c.j.a): Any {
        return MessageViewModel()
    }
}
