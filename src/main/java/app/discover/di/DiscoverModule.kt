/*
 * Assembles the Koin module for the discover screens. Each extension call adds its own definitions
 * to this module. View models are then registered either from ready definition objects or from
 * factories that receive the scope and the parameters. Finally, MainRouter is bound to
 * DiscoverNavigator as one shared instance. Definitions run only when something is resolved, so
 * the order of these calls does not decide which dependencies can be found.
 */
package app.discover.di

import app.di.definitions.BrowseViewModelFactory
import app.di.definitions.ChannelRepositoryFactory
import app.di.definitions.CompositeFactory
import app.di.definitions.EmptyDefinitionFactory
import app.di.definitions.FeatureProviderFactory
import app.di.definitions.HomeViewModelFactory
import app.di.definitions.PairedSourceFactory
import app.di.definitions.PlainDefinitionFactory
import app.di.definitions.PurchaseStoreFactory
import app.di.definitions.ServiceFactory
import app.di.definitions.TripleSourceFactory
import app.di.definitions.accountDefinition
import app.di.definitions.categoryTabViewModelDefinition
import app.di.definitions.channelDefinition
import app.di.definitions.channelInfoDefinition
import app.di.definitions.commentDefinition
import app.di.definitions.detailDefinition
import app.di.definitions.feedDefinition
import app.di.definitions.historyDefinition
import app.di.definitions.imageDefinition
import app.di.definitions.libraryDefinition
import app.di.definitions.menuDefinition
import app.di.definitions.pageDefinition
import app.di.definitions.playerDefinition
import app.di.definitions.playlistDefinition
import app.di.definitions.profileDefinition
import app.di.definitions.searchDefinition
import app.di.definitions.settingsDefinition
import app.di.definitions.spotlightViewModelDefinition
import app.di.definitions.streamDefinition
import app.di.definitions.subscriptionDefinition
import app.di.definitions.thumbnailDefinition
import app.di.definitions.titleDefinition
import app.di.definitions.toolbarDefinition
import app.di.definitions.topViewModelDefinition
import app.di.definitions.topicDefinition
import app.di.definitions.videoDefinition
import app.discover.followee.FolloweeListViewModel
import app.discover.gamecapture.GameCaptureViewModel
import app.discover.gamecapture.SortSelectionViewModel
import app.discover.gamemovietab.viewmodel.SortViewModel
import app.discover.movies.DiscoverNavigator
import app.discover.recommend.CasRecommendViewModel
import app.discover.search.SearchResultViewModel
import app.discover.search.SearchViewModel
import app.discover.search.candidate.SearchCandidateViewModel
import app.nav.MainRouter
import app.timeline.TimelineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The discover screens (home tabs, lists, rankings, captures, search, follow): their view models,
 * the feed navigator and DiscoverNavigator as the app's MainRouter. The definitions themselves are
 * in app.di.definitions.
 */
val discoverModule: Module = module {
    // Each call is an extension on this module's definition scope, so its definitions land in
    // discoverModule and load together with it.
    accountDefinition()
    categoryTabViewModelDefinition()
    channelDefinition()
    channelInfoDefinition()
    commentDefinition()
    detailDefinition()
    feedDefinition()
    historyDefinition()
    imageDefinition()
    libraryDefinition()
    menuDefinition()
    pageDefinition()
    playerDefinition()
    playlistDefinition()
    profileDefinition()
    searchDefinition()
    settingsDefinition()
    spotlightViewModelDefinition()
    streamDefinition()
    subscriptionDefinition()
    thumbnailDefinition()
    titleDefinition()
    toolbarDefinition()
    topViewModelDefinition()
    topicDefinition()
    videoDefinition()

    // Each instance object already has the definition shape the viewModel builder takes, so it is
    // passed as it is, with no wrapping lambda.
    viewModel(definition = BrowseViewModelFactory.instance)
    viewModel(definition = ChannelRepositoryFactory.instance)
    viewModel(definition = HomeViewModelFactory.instance)
    viewModel(definition = PurchaseStoreFactory.instance)

    // The params a screen passes when asking for the view model go straight to the factory. The
    // cast sets the type the view model is registered under, so a factory returning anything else
    // would throw ClassCastException when the screen creates it.
    viewModel { params -> CompositeFactory(this, params) as SearchResultViewModel }
    viewModel { params -> EmptyDefinitionFactory(this, params) as SortSelectionViewModel }
    viewModel { params -> FeatureProviderFactory(this, params) as GameCaptureViewModel }
    viewModel { params -> PairedSourceFactory(this, params) as TimelineViewModel }
    viewModel { params -> PlainDefinitionFactory(this, params) as SortViewModel }
    viewModel { params -> ServiceFactory(this, params) as CasRecommendViewModel }
    viewModel { params -> TripleSourceFactory(this, params) as FolloweeListViewModel }

    // The search screen's own state comes in the SavedStateHandle it is asked for with.
    viewModel { SearchViewModel(get()) }
    // Each get() resolves one constructor argument by type when the screen creates the view model.
    viewModel { SearchCandidateViewModel(get(), get(), get()) }

    // single keeps the first DiscoverNavigator obtained here and returns it for every MainRouter
    // request, even if DiscoverNavigator itself is defined as a factory. If no DiscoverNavigator
    // definition exists, resolving MainRouter fails.
    single<MainRouter> { get<DiscoverNavigator>() }
}
