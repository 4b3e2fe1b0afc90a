/*
 * Registers one container-wide instance per interface type for a Koin dependency container. Each
 * entry hands creation to a separate definition object, and the entry's type argument is the key
 * that other code resolves by. Koin builds a `single` lazily and caches it, so declaration order
 * here does not fix creation order. An instance is created the first time its type is requested,
 * and any `get` calls its definition makes are resolved at that moment. A chain of such calls that
 * leads back to a type still being built fails at resolution time.
 */
package app.di.definitions4

import android.webkit.CookieManager
import app.data.repository.ActivityState
import app.data.repository.AppMarker
import app.data.repository.AsyncFlagSource
import app.data.repository.BalanceSource
import app.data.repository.BaseMarker
import app.data.repository.CatalogRepository
import app.data.repository.CategoryLoader
import app.data.repository.ClipRepository
import app.data.repository.ConfigSource
import app.data.repository.ContentRepository
import app.data.repository.ContentSource
import app.data.repository.ItemLookup
import app.data.repository.CounterStore
import app.data.repository.DetailLoader
import app.data.repository.DetailSearch
import app.data.repository.DraftRepository
import app.data.repository.EmptyContract
import app.data.repository.EmptyMarkerK
import app.data.repository.EmptyMarkerL
import app.data.repository.EnabledCheck
import app.data.repository.EntryQuery
import app.data.repository.EntryRepository
import app.data.repository.EntryUpdater
import app.data.repository.FileOperations
import app.data.repository.FileRepository
import app.data.repository.FilteredQuery
import app.data.repository.FlagSource
import app.data.repository.FlushTarget
import app.data.repository.HistoryLoader
import app.data.repository.HistoryStore
import app.data.repository.ItemMover
import app.data.repository.ItemRanker
import app.data.repository.ItemRepository
import app.data.repository.KeyedFetcher
import app.data.repository.LabelSource
import app.data.repository.LevelCounter
import app.data.repository.ListFetcher
import app.data.repository.ListingRepository
import app.data.repository.LongStore
import app.data.repository.NameSource
import app.data.repository.NetworkStatus
import app.data.repository.NoteSource
import app.data.repository.PlaceholderContract
import app.data.repository.PlanLister
import app.data.repository.PlanSource
import app.data.repository.PlaybackController
import app.data.repository.PreferenceHolder
import app.data.repository.ProfileSource
import app.data.repository.ReadyMarker
import app.data.repository.RangeLimits
import app.data.repository.RecordSource
import app.data.repository.RunController
import app.data.repository.SearchRepository
import app.data.repository.SearchService
import app.data.repository.SectionBuilder
import app.data.repository.SentinelContract
import app.data.repository.SessionDataSource
import app.data.repository.SessionRepository
import app.data.repository.SettingsStore
import app.data.repository.StubContract
import app.data.repository.SummaryFetcher
import app.data.repository.SyncController
import app.data.repository.SyncController2
import app.data.repository.TagLookup
import app.data.repository.TagStore
import app.data.repository.TitleSource
import app.data.repository.TokenContract
import app.data.repository.TokenStore
import app.data.repository.TrackLoader
import app.data.repository.TrackWriter
import app.data.repository.WindowQuery
import app.data.repository.AccountSource
import app.data.repository.ActionDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Being an object, this holds exactly one Module value, built when the object is first accessed.
 * The bindings take effect only after that Module is loaded into a Koin application; until then,
 * resolving any type below fails.
 */
object AppModule {
    /**
     * The DSL block runs once, when the Module is built, and only records the factory lambdas. No
     * definition object is invoked until a type is resolved.
     */
    val module: Module = module {
        // Every entry passes the resolving Scope (this) and the DefinitionParameters (it) to its
        // definition object. The definition can then resolve its own dependencies from the same
        // container and read any parameters given to get or inject.
        single<ActivityState> { AccountRepositoryDefinition.invoke(this, it) }
        // Because `single` caches its first result, the parameters passed in `it` matter only on
        // the first resolution. If one caller asks for SyncController with parameters A and a
        // later caller passes B, both get the instance built with A.
        single<SyncController> { PageHeaderViewModelDefinition.invoke(this, it) }
        single<PlaybackController> { AuthRepositoryDefinition.invoke(this, it) }
        single<LabelSource> { PlaybackDefinition.invoke(this, it) }
        single<SessionRepository> { MeRepositoryDefinition.invoke(this, it) }
        single<FileOperations> { TrackerDefinition.invoke(this, it) }
        single<TagStore> { EmptyStateDefinition.invoke(this, it) }
        single<RunController> { ArticleViewModelDefinition.invoke(this, it) }
        single<PlanSource> { PageFooterViewModelDefinition.invoke(this, it) }
        single<EmptyMarkerK> { SubscriptionRepositoryDefinition.invoke(this, it) }
        single<BaseMarker> { ConfigRepositoryDefinition.invoke(this, it) }
        single<AsyncFlagSource> { AgeVerificationRepositoryDefinition.invoke(this, it) }
        single<ItemRepository> { FollowRepositoryDefinition.invoke(this, it) }
        single<CategoryLoader> { SpotlightRepositoryDefinition.invoke(this, it) }
        // Every type argument from this line onward is distinct from the others in the module. A
        // second `single` for the same type in another loaded module would either replace this
        // binding or be rejected, depending on the container's override setting.
        single<SentinelContract> { ExternalApiRepositoryDefinition.invoke(this, it) }
        single<ConfigSource> { ToastRepositoryDefinition.invoke(this, it) }
        single<TagLookup> { InformationRepositoryDefinition.invoke(this, it) }
        single<EntryQuery> { FeedRepositoryDefinition.invoke(this, it) }
        single<SettingsStore> { SettingRepositoryDefinition.invoke(this, it) }
        single<LevelCounter> { SettingsDefinition.invoke(this, it) }
        single<NetworkStatus> { LoginHandlerDefinition.invoke(this, it) }
        single<ReadyMarker> { ImageLoaderDefinition.invoke(this, it) }
        single<FileRepository> { CookieBridgeDefinition.invoke(this, it) }
        // Types that declare no members are still resolved by exact type. A caller must request
        // EmptyContract itself, because a supertype or subtype does not match this key.
        single<EmptyContract> { DownloadDefinition.invoke(this, it) }
        single<SearchService> { RouterDefinition.invoke(this, it) }
        single<StubContract> { ViewModelDefinition.invoke(this, it) }
        single<PlaceholderContract> { UploadDefinition.invoke(this, it) }
        single<TokenContract> { BadgeDefinition.invoke(this, it) }
        single<SessionDataSource> { PageListViewModelDefinition.invoke(this, it) }
        single<EntryUpdater> { PageLoaderDefinition.invoke(this, it) }
        single<AppMarker> { ChannelRepositoryDefinition.invoke(this, it) }
        single<ListingRepository> { ShareHandlerDefinition.invoke(this, it) }
        single<ContentRepository> { MovieListRepositoryDefinition.invoke(this, it) }
        single<CatalogRepository> { GameRepositoryDefinition.invoke(this, it) }
        single<TokenStore> { MovieRepositoryDefinition.invoke(this, it) }
        single<ItemLookup> { ProgramLoaderDefinition.invoke(this, it) }
        // EmptyMarkerL and EmptyMarkerK are separate keys. Resolving one never yields the instance
        // registered for the other, even if both definitions return objects of the same class.
        single<EmptyMarkerL> { ExternalApiHolderDefinition.invoke(this, it) }
        single<NoteSource> { FavoriteMovieRepositoryDefinition.invoke(this, it) }
        single<RecordSource> { FavoriteGameRepositoryDefinition.invoke(this, it) }
        single<ActionDispatcher> { CaptureRepositoryDefinition.invoke(this, it) }
        single<FilteredQuery> { CaptureListRepositoryDefinition.invoke(this, it) }
        single<DetailSearch> { CaptureConditionRepositoryDefinition.invoke(this, it) }
        single<KeyedFetcher> { SessionStoreDefinition.invoke(this, it) }
        single<DraftRepository> { SyncServiceDefinition.invoke(this, it) }
        single<FlagSource> { CookieSyncDefinition.invoke(this, it) }
        single<TrackLoader> { AnalyticsDefinition.invoke(this, it) }
        single<TrackWriter> { PreferenceDefinition.invoke(this, it) }
        single<SectionBuilder> { ProfileDefinition.invoke(this, it) }
        single<ClipRepository> { HttpClientDefinition.invoke(this, it) }
        single<ItemRanker> { LocaleDefinition.invoke(this, it) }
        single<RangeLimits> { ThemeDefinition.invoke(this, it) }
        single<SyncController2> { PageDetailViewModelDefinition.invoke(this, it) }
        single<EntryRepository> { PageRepositoryDefinition.invoke(this, it) }
        single<CounterStore> { SettingsViewModelDefinition.invoke(this, it) }
        single<ListFetcher> { ProgramViewModelDefinition.invoke(this, it) }
        single<TitleSource> { CacheWriterDefinition.invoke(this, it) }
        single<PlanLister> { ChannelViewModelDefinition.invoke(this, it) }
        single<BalanceSource> { PollRepositoryDefinition.invoke(this, it) }
        single<EnabledCheck> { PreferenceFlagsDefinition.invoke(this, it) }
        single<NameSource> { ViewHistoryRepositoryDefinition.invoke(this, it) }
        single<ItemMover> { ViewLogRepositoryDefinition.invoke(this, it) }
        single<WindowQuery> { ChannelRankingRepositoryDefinition.invoke(this, it) }
        single<AccountSource> { ChatWatchSettingRepositoryDefinition.invoke(this, it) }
        // The definition runs inside the resolving Scope, so the instance it creates belongs to
        // this container. It lives until the container is stopped or this module is unloaded.
        single<ProfileSource> { MelvaRoSettingRepositoryDefinition.invoke(this, it) }
        single<PreferenceHolder> { SettingFlowRepositoryDefinition.invoke(this, it) }
        single<SummaryFetcher> { ConsentRepositoryDefinition.invoke(this, it) }
        single<LongStore> { ContextDefinition.invoke(this, it) }
        single<SearchRepository> { FeedCacheDefinition.invoke(this, it) }
        single<HistoryLoader> { NotificationDefinition.invoke(this, it) }
        single<HistoryStore> { MetricsDefinition.invoke(this, it) }
        // CookieManager is the only key here taken from the Android platform rather than from
        // app.data.repository. Code that injects CookieManager receives the instance produced by
        // CookieManagerDefinition, not one it obtains itself.
        single<CookieManager> { CookieManagerDefinition.invoke(this, it) }
        single<DetailLoader> { ClockDefinition.invoke(this, it) }
        // This is the last binding. Adding a new type means adding one more `single` line with its
        // own definition object. Reusing an existing type argument instead would collide with the
        // binding already registered for that key.
        single<FlushTarget> { ExportDefinition.invoke(this, it) }
    }
}
