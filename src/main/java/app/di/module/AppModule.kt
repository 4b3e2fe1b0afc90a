/*
 * Builds one Koin module when the object initializes and returns that same instance from
 * getModule. It registers a single shared ActivityLauncher, two qualifier-named scopes filled from
 * ModuleDefinition entries, and a set of view model factories. Entries built as "Definition(this,
 * it)" receive the resolving scope and the definition parameters, while the others resolve one
 * constructor argument with get().
 */
package app.di.module

import app.chat.terms.ChatTermsViewModel
import app.movie.castfollow.CastFollowViewModel
import app.movie.recommend.FullScreenRecommendViewModel
import app.movie.recommend.MovieRecommendViewModel
import app.movie.setting.vm.XhrPollingSettingViewModel
import app.movie.ticket.viewmodel.TicketTabViewModel
import app.nav.ActivityLauncher
import app.player.option.PlayerOptionViewModel
import app.poll.history.PollHistoryViewModel
import app.poll.vote.PollVoteViewModel
import app.stamp.selector.fragment.StampSelectorViewModel
import app.yell.list.YellListViewModel
import app.yell.member.MovieDetailUseCase
import app.yell.selector.YellSelectorViewModel
import movie.watch.stamp.groupinfo.StampGroupInfoViewModel
import movie.watch.stamp.history.StampHistoryViewModel
import app.movie.stamp.list.StampListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.ModuleDefinition

object AppModule {
    private val module = module {
        // single keeps one instance for the Koin context, so every request for ActivityLauncher
        // shares it.
        single<ActivityLauncher> { MovieInfoDefinition(this, it) }
        // The scope block's receiver is passed to the ModuleDefinition entry so that entry can add
        // its own scoped definitions.
        scope(MovieQualifiers.qualifier) { ModuleDefinition.MAIN_MODULE.invoke(this) }
        scope(PlayerQualifiers.qualifier) { ModuleDefinition.HISTORY_MODULE.invoke(this) }
        viewModel { StampSelectorViewModel(get()) }
        viewModel { StampListViewModel(get()) }
        viewModel { StampHistoryViewModel(get()) }
        viewModel { ReservationDefinition(this, it) }
        viewModel { ReservationListDefinition(this, it) }
        // Passes a named object as the definition, which works because it has the same scope and
        // parameters function shape as a lambda.
        viewModel<FullScreenRecommendViewModel>(definition = PlaylistRepositoryFactory)
        viewModel { MovieRecommendViewModel(get()) }
        viewModel { ViewTicketDefinition(this, it) }
        viewModel { PlayerDefinition(this, it) }
        viewModel { MovieDetailUseCase(get()) }
        viewModel { PollVoteViewModel(get()) }
        viewModel { MovieFavoriteDefinition(this, it) }
        viewModel { XhrPollingSettingViewModel(get()) }
        viewModel { PlayerOptionViewModel(get()) }
        viewModel { MovieSearchDefinition(this, it) }
        viewModel { TicketTabDefinition(this, it) }
    }

    /**
     * Every call returns the module built once at initialization.
     */
    fun getModule() = module
}
