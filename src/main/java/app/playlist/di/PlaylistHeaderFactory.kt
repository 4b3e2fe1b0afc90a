package app.playlist.di

import app.domain.request.ItemStore
import app.playlist.createupdate.PlaylistUpdateViewModel

object PlaylistHeaderFactory : (e1.a.c.m.a, e1.a.c.j.a) -> PlaylistUpdateViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): PlaylistUpdateViewModel {
        // The view model is given the single ItemStore resolved from the receiver.
        return PlaylistUpdateViewModel(receiver.c(ItemStore::class, null, null) as ItemStore)
    }
}
