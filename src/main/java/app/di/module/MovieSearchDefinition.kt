package app.di.module

import app.chat.terms.ChatTermsViewModel
import app.chat.terms2.ChatTermsRepository
import app.data.player.EventListener

internal object MovieSearchDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> ChatTermsViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): ChatTermsViewModel {
        // Resolved in this order and passed positionally: listener first, then repository.
        val listener = scope.c(EventListener::class, null, null)
        val repo = scope.c(ChatTermsRepository::class, null, null)
        return ChatTermsViewModel(listener, repo)
    }
}
