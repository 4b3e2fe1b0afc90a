/*
 * Koin module that holds one FragmentFactory for the whole app and a view-model definition per
 * notification screen. Each view model's collaborators are built by the definition classes from
 * this scope and the parameters passed at injection.
 */
package app.notification.entry.di

import app.di.definitions5.ClientDefinition
import app.di.definitions5.ZeroCardAltFactory
import app.di.definitions5.ZeroCardFactory
import app.di.definitions5.ZeroCardHolderFactory
import app.nav.FragmentFactory
import app.notification.entry.NotificationFragmentFactory
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The notification entry: the top screen's notice tab gets its content from the FragmentFactory,
 * and each notification screen gets its own watchers of the normal and important notices.
 */
val notificationEntryModule: Module = module {
    single<FragmentFactory> { NotificationFragmentFactory() }
    // The main screen gets four collaborators and the more screen only the alt and holder
    // factories. A fresh set is built each time a view model is created, with nothing shared
    // between them.
    viewModel {
        NotificationViewModel(
            ZeroCardFactory(this, it),
            ZeroCardAltFactory(this, it),
            ZeroCardHolderFactory(this, it),
            ClientDefinition(this, it)
        )
    }
    viewModel { MoreNotificationViewModel(ZeroCardAltFactory(this, it), ZeroCardHolderFactory(this, it)) }
}
