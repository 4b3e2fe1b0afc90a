package app.webview.di

import app.nav.InfoRouter
import app.webview.bridge.CommonMessageMapper
import app.webview.bridge.JsonWebMessageBridge
import app.webview.bridge.WebViewLinkNavigator
import app.webview.ui.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object WebViewModule {
    val module = module {
        single<InfoRouter> { WebViewLinkNavigator() }
        // One mapper for the app's lifetime, reading and writing web messages with the Moshi
        // instance bound elsewhere.
        single<CommonMessageMapper> { JsonWebMessageBridge(get()) }
        viewModel { WebViewViewModel(get()) }
    }
}
