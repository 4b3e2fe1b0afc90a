/*
 * Koin definition that builds a ChatTermsViewModel from an EventListener and a
 * ChatTermsRepository, both resolved from the scope by type, with the definition parameters
 * unused.
 */
package app.di.module

import app.chat.terms.ChatTermsViewModel
import app.chat.terms2.ChatTermsRepository
import app.data.player.EventListener

internal object MovieSearchDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> ChatTermsViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): ChatTermsViewModel {
        val listener = scope.get(EventListener::class, null, null)
        val repo = scope.get(ChatTermsRepository::class, null, null)
        // Arguments are positional, so the listener must stay first and the repository second to
        // match the constructor.
        return ChatTermsViewModel(listener, repo)
    }
}
