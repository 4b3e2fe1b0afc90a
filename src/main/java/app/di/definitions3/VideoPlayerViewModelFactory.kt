/*
 * Builds a VideoPlayerViewModel for Koin from five default scope bindings, one per constructor
 * argument, and ignores the definition parameters. It looks up SearchSource as
 * UserDetailViewModelFactory does, and ChatTermsRepository as the pin chat input and reply comment
 * factories do.
 */
package app.di.definitions3

import app.domain.search.CodeObserver
import app.data.search.SearchSource
import app.chat.session.ConnectionState
import app.domain.settings.ReadyCheck
import app.chat.terms2.ChatTermsRepository
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a [VideoPlayerViewModel] from the scope.
 */
object VideoPlayerViewModelFactory : Lambda<VideoPlayerViewModel>(2), Function2<Scope, DefinitionParameters, VideoPlayerViewModel> {
    override fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): VideoPlayerViewModel {
        // Lookups run top to bottom, from ConnectionState to ChatTermsRepository. The first type
        // Koin cannot resolve throws, so the types after it are never requested.
        return VideoPlayerViewModel(
            deviceLimitWatchUseCase = scope.get<ConnectionState>(ConnectionState::class, null, null),
            membershipChangeObserveUseCase = scope.get<SearchSource>(SearchSource::class, null, null),
            ppvTicketPurchasedObserveUseCase = scope.get<CodeObserver>(CodeObserver::class, null, null),
            googlePlayServiceCheckUseCase = scope.get<ReadyCheck>(ReadyCheck::class, null, null),
            messageSendUseCase = scope.get<ChatTermsRepository>(ChatTermsRepository::class, null, null)
        )
    }
}
