package app.di.module

import app.data.settings.PlayerSource
import movie.watch.history.viewmodel.PlayerHistoryViewModel

object PurchaseDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> PlayerHistoryViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): PlayerHistoryViewModel {
        // The player source is resolved unqualified; the parameters are ignored.
        return PlayerHistoryViewModel(
            source = scope.c(PlayerSource::class, null, null),
        )
    }
}
