package app.di.module

import app.chat.session.ChannelSubscriber
import movie.watch.shared.viewmodel.SharedViewModel

object TicketRepositoryDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> SharedViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): SharedViewModel {
        // The subscriber is resolved unqualified from the scope.
        return SharedViewModel(
            subscriber = scope.c(ChannelSubscriber::class, null, null),
        )
    }
}
