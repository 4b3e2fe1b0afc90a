package app.webview.di

import app.nav.InfoRouter
import app.webview.CommonInfoRouter
import app.webview.CommonMessageMapper
import app.webview.MessageMapper
import app.webview.ui.WebViewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object WebViewModule {
    val module = module {
        single<InfoRouter> { CommonInfoRouter() }
        // MessageMapper gets the single InfoRouter registered above, so both share one instance
        // for the app's lifetime.
        single<MessageMapper> { CommonMessageMapper(get()) }
        viewModel { WebViewViewModel(get()) }
    }
}
