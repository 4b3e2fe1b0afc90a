/*
 * Builds a VideoPinChatInputViewModel for Koin from the scope's default ChatTermsRepository
 * binding and never reads the definition parameters.
 */
package app.di.definitions3

import app.chat.terms2.ChatTermsRepository
import app.video.pin.VideoPinChatInputViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [VideoPinChatInputViewModel] from the scope.
 */
object VideoPinChatInputViewModelFactory : Lambda<VideoPinChatInputViewModel>(2), Function2<Scope, DefinitionParameters, VideoPinChatInputViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): VideoPinChatInputViewModel {
        // The ChatTermsRepository fills messageSendUseCase. The video player and reply comment
        // factories look up the same unqualified type for that argument.
        return VideoPinChatInputViewModel(
            messageSendUseCase = scope.get<ChatTermsRepository>(ChatTermsRepository::class, null, null)
        )
    }
}
