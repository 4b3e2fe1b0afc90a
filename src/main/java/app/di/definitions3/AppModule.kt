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
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * DI Modules
 */
val appModule = module {
    single { ChromeCastTarget() }
    single { LoggedOutWatchObserver() }
    single { NavigatorActions() }

    single { AuthBridge() }
    // apply runs init() once, when Koin first builds this single, so every injector gets an
    // instance already initialised; a later get never calls init() again.
    single { UserListBridge().apply { init() } }
    single { FavoriteGameBridge().apply { init() } }

    single { SubsBridge() }
    single { MovieBridge() }
    single { CaptureBridge() }
    single { StampBridge() }
    single { ChatSettingsBridge() }
    single { PremiumBridge() }
    single { FolloweeBridge() }

    // factory builds a new instance on each injection, so a MovieConnection is never shared between
    // consumers; state held in one is not seen by another.
    factory<MovieConnection> { SocketBridgeImpl(get(), get(), get()) }
    factory { PointBridge() }
    factory { PpvEventsBridge() }
    factory { RepositoryBridge() }

    factory { SuspendTask() }

    // viewModel ties each instance to the requesting ViewModelStoreOwner, so it survives
    // configuration changes and is cleared with that owner.
    viewModel { VideoPlayerViewModel() }
    viewModel { VideoPinChatInputViewModel() }
    viewModel { VideoReplyCommentViewModel() }
    viewModel { VideoCommentViewModel() }
    viewModel { UserDetailViewModel() }
    viewModel { KeyboardAreaViewModel() }
}
