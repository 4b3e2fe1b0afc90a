/*
 * Declares the Koin module binding the app's bridge interfaces, navigation, cast target,
 * suspend-task adapter and screen view models to their builders. Most builders receive the
 * resolving Scope (this) and the injection-time ParametersHolder (it), so they can resolve their
 * own dependencies from the same container. Single entries are built once and reused, factory
 * entries are rebuilt on every request, and viewModel entries follow the requesting owner's
 * lifetime. The module must be loaded into Koin before anything injects these types.
 */
package app.di.definitions3

import app.nav.NavigatorActions
import app.bridge.AuthBridge
import app.bridge.CaptureBridge
import app.bridge.ChatSettingsBridge
import app.bridge.FavoriteGameBridge
import app.bridge.FolloweeBridge
import app.bridge.MovieBridge
import app.bridge.PointBridge
import app.bridge.PpvEventsBridge
import app.bridge.PremiumBridge
import app.bridge.RepositoryBridge
import app.bridge.MovieConnection
import app.bridge.SocketBridgeImpl
import app.bridge.StampBridge
import app.bridge.SubsBridge
import app.bridge.UserListBridge
import app.chromecast.ChromeCastTarget
import app.comment.actions.VideoCommentViewModel
import app.comment.actions.VideoReplyCommentViewModel
import app.domain.task.SuspendTask
import app.legacy.observer.LoggedOutWatchObserver
import app.legacy.ui.channel.UserDetailViewModel
import app.movie.keyboard.KeyboardAreaViewModel
import app.video.pin.VideoPinChatInputViewModel
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import movie.watch.info.MovieInfoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * DI Modules
 */
val appModule = module {
    // A single is built on its first request and cached, so its builder sees only the parameters
    // of that first request; parameters passed on later injections are ignored.
    single<ChromeCastTarget> { ExternalStartActivityRefFactory(this, it) }
    single { LoggedOutWatchObserverFactory(this, it) }
    single<NavigatorActions> { ActivityNavigatorFactory(this, it) }

    single<AuthBridge> { AuthBridgeImplFactory(this, it) }
    single<UserListBridge> { FollowBridgeImplFactory(this, it) }
    single<FavoriteGameBridge> { FavoriteGameBridgeImplFactory(this, it) }

    single<SubsBridge> { SubsBridgeImplFactory(this, it) }
    single<MovieBridge> { MovieBridgeImplFactory(this, it) }
    single<CaptureBridge> { CaptureBridgeImplFactory(this, it) }
    single<StampBridge> { StampBridgeImplFactory(this, it) }
    single<ChatSettingsBridge> { ChatWatchSettingBridgeImplFactory(this, it) }
    single<PremiumBridge> { PremiumBridgeImplFactory(this, it) }
    single<FolloweeBridge> { BlacklistBridgeImplFactory(this, it) }

    // factory builds a new instance on each injection, so a MovieConnection is never shared between
    // consumers; state held in one is not seen by another.
    factory<MovieConnection> { SocketBridgeImpl(get(), get(), get()) }
    // Each get or inject runs the builder again, so callers passing different parameters each
    // receive an instance built from their own.
    factory<PointBridge> { PointBridgeImplFactory(this, it) }
    factory<PpvEventsBridge> { PpvBridgeImplFactory(this, it) }
    factory<RepositoryBridge> { RepositoryBridgeImplFactory(this, it) }

    factory<SuspendTask> { SuspendCallAdapterFactory(this, it) }

    // Koin keeps one instance per ViewModelStoreOwner and key, so a screen gets the same instance
    // back after a configuration change.
    viewModel { VideoPlayerViewModelFactory(this, it) }
    viewModel { VideoPinChatInputViewModelFactory(this, it) }
    viewModel { VideoReplyCommentViewModelFactory(this, it) }
    viewModel { VideoCommentViewModelFactory(this, it) }
    viewModel { UserDetailViewModelFactory(this, it) }
    viewModel { KeyboardAreaViewModelFactory(this, it) }
    // The player's movie info, which the player screen shares with its tabs.
    viewModel { MovieInfoViewModel() }
}
