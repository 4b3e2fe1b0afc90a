/*
 * Registers the app's use cases with Koin, each under the interface its callers ask for. Most
 * entries hand the resolving scope and the injection parameters to a definition object, which
 * builds the implementation and fetches that implementation's own dependencies. The rest construct
 * the implementation in place, with one get() for each constructor parameter. One entry, for
 * Notice, reads an event from the injection parameters and picks which movie-list use case to
 * build. Every entry is a factory, so no instance is cached between requests.
 */
package app.di.definitions5

import app.auth.usecase.DeleteAccountUseCaseImpl
import app.chat.session.ChannelSubscriber
import app.chat.session.ConnectionState
import app.chat.terms2.ChatTermsRepository
import app.data.favorite.FavoriteQuery
import app.data.favorite.FavoriteSource
import app.data.favorite.FavoriteStore
import app.data.items.ItemFetcher
import app.data.items.ItemRepository
import app.data.link.UriResolver
import app.data.login.LoginService
import app.data.notice.NewsWatchUseCaseImpl
import app.data.player.EventListener
import app.data.search.ItemLoader
import app.data.search.SearchSource
import app.data.search.usecase.SearchResultGameWatch
import app.data.settings.PlaybackSubmitter
import app.data.settings.PlayerSource
import app.data.settings.QualitySource
import app.data.usecase.playlist.PlaylistSettingsUseCase
import app.data.yell.CastSource
import app.data.yell.YellSelector
import app.domain.FlagSource
import app.domain.Toggle
import app.domain.account.AccountSource
import app.domain.callback.Throttle
import app.domain.contract.Refreshable
import app.domain.playlist.PlaylistEditor
import app.domain.request.CartRequests
import app.domain.request.DetailFetcher
import app.domain.request.EventRequests
import app.domain.request.FileRequests
import app.domain.request.ItemStore
import app.domain.request.PremiumChecker
import app.domain.request.RequestHandle
import app.domain.request.SummaryFetcher
import app.domain.search.CodeRequester
import app.domain.session.SyncSource
import app.domain.session.ValueList
import app.domain.settings.CacheResetter
import app.domain.settings.DismissAction
import app.domain.settings.EnabledSource
import app.domain.settings.ReadyCheck
import app.domain.sync2.NowFetcher
import app.domain.sync2.OnceFetcher
import app.feed.detail.DetailListener
import app.feed.detail.DetailRepository
import app.feed.detail.DetailSource
import app.feed.detail.DetailTracker
import app.feed.game.GameCreator
import app.feed.game.GameFlagSource
import app.feed.game.GameLoader
import app.feed.game.GameSessionStore
import app.feed.game.GameStateStore
import app.feed.game.GameStatusSource
import app.feed.game.GameStore
import app.feed.game.GameSubmitter
import app.feed.game.GameUpdater
import app.feed.game.GameValidator
import app.feed.items.ColorPageLoader
import app.feed.items.ItemListSource
import app.feed.items.ItemListener
import app.feed.items.ListPageLoader
import app.feed.items.PageLoader
import app.feed.requests.RequestApi
import app.feed.result.EventSource
import app.feed.result.PageFetcher
import app.feed.result.SessionApi
import app.feed.result.TokenRequester
import app.feed.search.SearchCallback
import app.feed.search.SearchFetcher
import app.feed.search.SearchFilter
import app.feed.search.SearchHistory
import app.feed.search.SearchListener
import app.feed.search.SearchOptionSource
import app.feed.search.SearchRepository
import app.feed.search.SearchResultSource
import app.feed.search.SearchSuggester
import app.feed.settings.GameSaver
import app.feed.settings.GameTracker
import app.feed.settings.SettingsRepository
import app.live.view.ArchiveListView
import app.live.view.ChannelItemView
import app.live.view.ChannelListView
import app.live.view.GameListPresenter
import app.live.view.GameListView
import app.live.view.ListNavigator
import app.live.view.Notice
import app.live.view.TeamListView
import app.melvaro.MelvaRoSettingStore
import app.poll.usecase.PollUseCaseImpl
import app.usecase.favorite.FavoriteMovieRegisterUseCaseImpl
import app.usecase.movielist.ChannelComingUpMovieListWatchUseCaseImpl
import app.usecase.movielist.ChannelOnAirMovieListWatchUseCaseImpl
import app.usecase.movielist.ComingUpMovieListWatchUseCaseImpl
import app.usecase.movielist.DailyLiveChannelMovieListWatchUseCaseImpl
import app.usecase.movielist.GameComingUpMovieListUseCase
import app.usecase.movielist.GameOnAirMovieListWatchUseCaseImpl
import app.usecase.movielist.LatestOnAirMovieListWatchUseCaseImpl
import app.usecase.movielist.LatestUploadMovieListWatchUseCaseImpl
import app.usecase.movielist.PickupMovieListWatchUseCaseImpl
import app.usecase.movielist.PopularArchiveMovieListWatchUseCaseImpl
import app.usecase.movielist.PopularOnAirMovieListWatchUseCaseImpl
import app.usecase.movielist.RiseChannelMovieListWatchUseCaseImpl
import app.usecase.movielist.TagMovieListWatchUseCaseImpl
import app.usecase.movielist.TeamChannelArchiveAndUploadMovieListWatchUseCaseImpl
import app.usecase.movielist.TeamChannelComingUpMovieListWatchUseCaseImpl
import app.usecase.movielist.TeamChannelOnAirMovieListWatchUseCaseImpl
import app.usecase.movielist.TimelineComingUpMovieListWatchUseCaseImpl
import app.usecase.movielist.TimelineOnAirMovieListUseCase
import app.usecase.setting.SocketSettingChangeUseCaseImpl
import app.usecase.yell.ChannelCastSelectorUseCaseImpl
import app.usecase.yell.YellMemberSelectorUseCaseImpl
import jp.co.bravolix.openrecviewapp.data.usecase.poll.PollUseCase
import org.koin.dsl.module

/**
 * The use cases the screens and view models ask for by their interface, each built by the
 * definition object of this package that makes its implementation, or directly where there is
 * none. They are factories: every screen gets its own instance, as most of them keep the state of
 * the one list or item they watch.
 */
val useCaseModule = module {
    // Here this is the Scope the request is resolved in, and it is the DefinitionParameters passed
    // at injection. Forwarding both lets the definition object resolve its own dependencies and
    // read any parameters. Every line down to ChannelItemView uses the same two-argument call.
    factory<ChannelSubscriber> { DurationFactory(this, it) }
    factory<ConnectionState> { SingleSourceFactory(this, it) }
    factory<ChatTermsRepository> { MovieMessageSendUseCaseFactory(this, it) }
    factory<FavoriteQuery> { NetworkDefinition(this, it) }
    factory<FavoriteSource> { ResolverFactory2(this, it) }
    factory<FavoriteStore> { ObserverFactory(this, it) }
    factory<ItemFetcher> { storeFactory(this, it) }
    factory<UriResolver> { UriFetcherFactory(this, it) }
    factory<EventListener> { readerFactory(this, it) }
    factory<ItemLoader> { MyMembershipListWatchUseCaseFactory(this, it) }
    // Three different ItemSource interfaces are registered here, from app.data.search, app.domain
    // and app.feed.items. Each is written with its package so the three keys stay apart.
    factory<app.data.search.ItemSource> { MyMembershipCreateUseCaseFactory(this, it) }
    // Koin keys a definition by its class, so the List<SubsProduct> argument plays no part in the
    // lookup. A caller asking for SubsProductsWatchUseCase with any type argument is handed this
    // instance.
    factory<app.feed.subs.SubsProductsWatchUseCase<List<app.subscription.SubsProduct>>> { SubsProductsWatchUseCaseFactory(this, it) }
    factory<SearchSource> { MembershipChangeObserveUseCaseFactory(this, it) }
    factory<PlaybackSubmitter> { ViewHistoryDeleteUseCaseFactory(this, it) }
    factory<PlayerSource> { ViewHistoryStoreFactory(this, it) }
    factory<QualitySource> { ViewHistoryWatchUseCaseFactory(this, it) }
    factory<FlagSource> { ClientDefinition(this, it) }
    factory<app.domain.ItemSource> { recordFactory(this, it) }
    // ListSource exists both as app.domain.ListSource and as app.feed.lists.ListSource, and each
    // is registered separately.
    factory<app.domain.ListSource> { providerFactory(this, it) }
    factory<Toggle> { ComponentFactory(this, it) }
    factory<AccountSource> { ThreadDefinition(this, it) }
    factory<Throttle> { resolverFactory(this, it) }
    factory<PlaylistEditor> { SessionDefinition(this, it) }
    factory<CartRequests> { tripleBindingFactory(this, it) }
    factory<DetailFetcher> { converterFactory(this, it) }
    factory<EventRequests> { TripleLinkFactory(this, it) }
    factory<FileRequests> { PairBinder(this, it) }
    factory<ItemStore> { processorFactory(this, it) }
    factory<PremiumChecker> { ProxyBinder(this, it) }
    factory<SummaryFetcher> { ChainCreatorFactory(this, it) }
    factory<CodeRequester> { PpvTicketLogRecordUseCaseFactory(this, it) }
    factory<SyncSource> { RefCacheFactory(this, it) }
    factory<ValueList> { singleHandlerFactory(this, it) }
    factory<CacheResetter> { AppUpdateCheckUseCaseFactory(this, it) }
    factory<DismissAction> { FeatureGroupFactory(this, it) }
    factory<EnabledSource> { CatalogFactory(this, it) }
    factory<ReadyCheck> { CacheFactory2(this, it) }
    factory<NowFetcher> { SessionBinder(this, it) }
    factory<OnceFetcher> { TripleBinder(this, it) }
    factory<DetailListener> { StampHistoryWatchUseCaseFactory(this, it) }
    factory<DetailRepository> { StampGroupWatchUseCaseFactory(this, it) }
    factory<DetailSource> { StampGroupDetailWatchUseCaseFactory(this, it) }
    factory<DetailTracker> { DispatcherFactory(this, it) }
    factory<GameCreator> { LocalFeatureFactory(this, it) }
    factory<GameFlagSource> { ThemeFactory(this, it) }
    factory<GameLoader> { SingleLocalFactory(this, it) }
    factory<GameSessionStore> { ScreenStateFactory(this, it) }
    factory<GameStateStore> { SettingsFactory(this, it) }
    factory<GameStatusSource> { mapperFactory(this, it) }
    factory<GameStore> { PreferenceFactory(this, it) }
    factory<GameSubmitter> { mappingFactory(this, it) }
    factory<GameUpdater> { wrapperGroupFactory(this, it) }
    factory<GameValidator> { AccountFactory(this, it) }
    factory<ItemListener> { AdapterFactory(this, it) }
    factory<ListPageLoader> { HistoryDefinition(this, it) }
    factory<PageLoader> { ChannelDefinition(this, it) }
    factory<app.feed.lists.ListSource> { pairBridgeFactory(this, it) }
    factory<RequestApi> { fiveDependencyFactory(this, it) }
    factory<EventSource> { ForceLogoutCheckUseCaseFactory(this, it) }
    factory<SearchCallback> { SyncDefinition(this, it) }
    // This key is app.feed.search.SearchFilter. The SearchFilter that TagMovieListViewModel takes
    // is app.domain.filter.SearchFilter, a different type, so this entry does not supply it.
    factory<SearchFilter> { SyncFactory(this, it) }
    factory<SearchHistory> { GameSyleVioListWatchUseCaseFactory(this, it) }
    factory<SearchListener> { BatchFactory(this, it) }
    factory<SearchOptionSource> { ChannelRouterFactory(this, it) }
    factory<SearchRepository> { CaptureListUseCaseFactory(this, it) }
    factory<SearchResultSource> { ParserFactory(this, it) }
    factory<GameSaver> { builderFactory(this, it) }
    factory<SettingsRepository> { loaderFactory(this, it) }
    factory<ArchiveListView> { NamedGatewayFactory(this, it) }
    factory<ChannelListView> { SessionFactory2(this, it) }
    factory<GameListPresenter> { StoreFactory2(this, it) }
    factory<GameListView> { NamedStorageFactory(this, it) }
    factory<TeamListView> { FavoriteMoviesWatchUseCaseFactory(this, it) }
    factory<app.feed.items.ItemSource> { PresenterFactory(this, it) }
    factory<ItemListSource> { ListenerFactory2(this, it) }
    factory<SearchFetcher> { UploadFactory(this, it) }
    factory<PageFetcher> { ProgressDefinition2(this, it) }
    factory<TokenRequester> { OneTimeTokenCreateUseCaseFactory(this, it) }
    factory<SearchSuggester> { GameCaptureListWatchUseCaseFactory(this, it) }
    factory<ChannelItemView> { ChannelInfoUseCaseFactory(this, it) }

    // From here on the implementations are built directly. Each get() resolves one constructor
    // argument by its expected type from the same Koin graph when this factory runs. A missing
    // definition therefore shows up only when the use case is first requested, not when the module
    // loads.
    factory<ItemRepository> { MelvaRoSettingStore(get()) }
    factory<LoginService> { FavoriteMovieRegisterUseCaseImpl(get()) }
    factory<YellSelector> { YellMemberSelectorUseCaseImpl(get(), get(), get()) }
    factory<CastSource> { ChannelCastSelectorUseCaseImpl(get()) }
    factory<Refreshable> { NewsWatchUseCaseImpl(get()) }
    // These are four separate get() calls. Any argument type that is itself registered as a
    // factory yields a fresh instance per call, so two parameters of the same factory type would
    // not share one object.
    factory<RequestHandle> { PlaylistSettingsUseCase(get(), get(), get(), get()) }
    factory<ColorPageLoader> { SearchResultGameWatch(get()) }
    factory<SessionApi> { DeleteAccountUseCaseImpl(get(), get(), get()) }
    factory<GameTracker> { SocketSettingChangeUseCaseImpl(get(), get()) }
    // TagMovieListViewModel receives its navigator through this entry, so each such view model
    // gets its own TagMovieListWatchUseCaseImpl.
    factory<ListNavigator> { TagMovieListWatchUseCaseImpl(get(), get()) }
    // PollUseCase is keyed by its interface from the jp.co.bravolix package rather than app.*, so
    // callers must use that type to resolve it.
    factory<PollUseCase> { PollUseCaseImpl(get(), get(), get()) }

    // The movie lists: the event a list screen passes picks the list and carries its game or
    // channel id.
    factory<Notice> { (event: Notice.Event) ->
        when (event) {
            // The event is the first injection parameter, read by position, so a Notice must be
            // requested with the event passed in. The ten bare events are matched by equality and
            // carry no id. The branches after them match by type with is, which smart-casts the
            // event so its gameId, channelId or teamChannelId can be passed as the last
            // constructor argument. For example, a GameOnAir event builds
            // GameOnAirMovieListWatchUseCaseImpl from three resolved dependencies plus that
            // event's gameId.
            Notice.Event.Unknown -> PickupMovieListWatchUseCaseImpl(get(), get())
            Notice.Event.ListSyncType -> RiseChannelMovieListWatchUseCaseImpl(get(), get(), get())
            Notice.Event.ListRefreshType -> LatestUploadMovieListWatchUseCaseImpl(get(), get(), get())
            Notice.Event.ListCountType -> DailyLiveChannelMovieListWatchUseCaseImpl(get(), get(), get())
            Notice.Event.ListFilterType -> PopularArchiveMovieListWatchUseCaseImpl(get(), get(), get())
            Notice.Event.ListGroupType -> ComingUpMovieListWatchUseCaseImpl(get(), get(), get())
            Notice.Event.ListOrderType -> TimelineComingUpMovieListWatchUseCaseImpl(get(), get())
            Notice.Event.ListPageType -> TimelineOnAirMovieListUseCase(get(), get())
            Notice.Event.ListRemoveType -> PopularOnAirMovieListWatchUseCaseImpl(get(), get(), get())
            // This is the last id-less list. The when is the value the factory returns, so it must
            // cover every Notice.Event, and a new event type will not compile until it gets a
            // branch.
            Notice.Event.ListSortType -> LatestOnAirMovieListWatchUseCaseImpl(get(), get(), get())
            is Notice.Event.GameOnAir -> GameOnAirMovieListWatchUseCaseImpl(get(), get(), get(), event.gameId)
            is Notice.Event.GameComingUp -> GameComingUpMovieListUseCase(get(), get(), get(), event.gameId)
            is Notice.Event.ChannelOnAir -> ChannelOnAirMovieListWatchUseCaseImpl(get(), get(), event.channelId)
            is Notice.Event.ChannelComingUp -> ChannelComingUpMovieListWatchUseCaseImpl(get(), get(), event.channelId)
            is Notice.Event.TeamChannelOnAir ->
                TeamChannelOnAirMovieListWatchUseCaseImpl(get(), get(), event.teamChannelId)
            is Notice.Event.TeamChannelComingUp ->
                TeamChannelComingUpMovieListWatchUseCaseImpl(get(), get(), event.teamChannelId)
            is Notice.Event.TeamChannelArchiveAndUpload ->
                TeamChannelArchiveAndUploadMovieListWatchUseCaseImpl(get(), get(), event.teamChannelId)
        }
    }
}
