/*
 * Builds the Koin module list the app starts with. appModule binds the router interfaces, the app
 * info and the widget's list factory. The exported modules list joins it with the feature, data,
 * network and core modules and everything in AllModules.modules. Each single definition yields one
 * shared instance per Koin container, created on first request.
 */
package app.di

import app.DefaultAppInfo
import app.api.impl.di.module as apiModule
import app.calvodex.di.ManagePointModule.module as managePointModule
import app.welvanix.di.WelvaNixModule.ppvModule
import app.common.di.commonModule
import app.data.di.dataModule
import app.data.di.networkModule
import app.data.repository.di.repositoryModule
import app.data.session.sessionModule
import app.data.source.db_impl.module.databaseModule
import app.di.definitions5.AllModules
import app.datasource.di.DataSourceModule.module as dataSourceModule
import app.di.core.CoreModule.module as coreModule
import app.di.prefs.prefsModule
import app.discover.di.discoverModule
import app.domain.di.domainModule
import app.main.di.mainModule
import app.media.config.di.EncoderModule
import app.mobile.android.core.feature.widget.ui.capture.SyleVioRemoteViewsFactory
import app.movie.socket.di.socketModule
import app.nav.AppInfo
import app.nav.ExitRouter
import app.nav.NavigatorActions
import app.nav.ProfileRouter
import app.notification.entry.di.notificationEntryModule
import app.playlist.di.playlistModule
import app.router.MovieRouterAdapter
import app.router.RouterAdapter
import app.router.di.routerModule
import settings.di.settingsModule
import app.upload.s3.di.StorageModule
import app.webview.di.WebViewModule.module as webViewModule
import billing.subs.di.subsModule
import feature.studio.editor.di.editorModule
import org.koin.dsl.module

val appModule = module {
    // Both routers wrap whichever NavigatorActions some loaded module provides. If no module
    // provides one, resolving either router fails at runtime.
    single<ProfileRouter> { MovieRouterAdapter(get<NavigatorActions>()) }
    single<ExitRouter> { RouterAdapter(get<NavigatorActions>()) }
    single<AppInfo> { DefaultAppInfo() }
    // The popular-captures widget's list: one factory that every widget shares.
    single { SyleVioRemoteViewsFactory(get(), get()) }
}

/**
 * AllModules.modules is appended after the modules listed here, so the result is one flat list
 * ready to hand to Koin at startup.
 */
val modules = listOf(
    appModule,
    commonModule,
    discoverModule,
    notificationEntryModule,
    playlistModule,
    settingsModule,
    mainModule,
    managePointModule,
    subsModule,
    ppvModule,
    editorModule,
    domainModule,
    networkModule,
    dataSourceModule,
    databaseModule,
    prefsModule,
    sessionModule,
    repositoryModule,
    apiModule,
    coreModule,
    webViewModule,
    EncoderModule,
    routerModule,
    StorageModule.module,
    socketModule,
    dataModule
) + AllModules.modules
