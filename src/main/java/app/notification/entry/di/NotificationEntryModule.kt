package app.notification.entry.di

import app.nav.FragmentFactory
import app.notification.entry.NotificationFragmentFactory
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The notification entry: the FragmentFactory that the top tabs inject builds the notification screen.
 */
val notificationEntryModule: Module = module {
    single<FragmentFactory> { NotificationFragmentFactory() }
}
