package app.di.module

import app.movie.ticket.viewmodel.TicketTabViewModel

object TicketTabDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> TicketTabViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): TicketTabViewModel {
        return TicketTabViewModel()
    }
}
