/*
 * Registers the three PPV definitions on a Koin module. The view model entry builds
 * WelvaNixViewModel through Koin's view model support, while ContentRouter and WebMessageBridge
 * are single, so their lookups share one instance each.
 */
package app.welvanix.di

import app.nav.ContentRouter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import webview.bridge.WebMessageBridge

object WelvaNixModuleConfig {

    operator fun invoke(module: Module) {
        module.viewModel { params ->
            PpvCoordinatorDefinition(this, params)
        }

        module.single<ContentRouter> { params ->
            PpvRouterDefinition(this, params)
        }

        module.single<WebMessageBridge> { params ->
            PpvTicketDefinition(this, params)
        }
    }

}
