/*
 * Koin module that tells the container how to build the settings screens' view models and one
 * navigator. Each get() is resolved by the type of its constructor parameter, so every argument
 * type must be provided by some loaded module, or resolution fails at runtime. The argument count
 * in each block must match that view model's constructor.
 */
package settings.di

import app.nav.LifecycleRouter
import e.a.a.a.a.d.settings.SettingsNavigatorImpl
import app.accountconfirmation.viewmodel.AccountConfirmationViewModel
import app.melvaro.setting.ui.MelvaRoSettingViewModel
import e.a.a.a.a.d.settings.instreamad.InstreamAdSettingViewModel
import app.setting.coroutines.SettingViewModel
import app.setting.menu.MenuViewModel
import app.setting.nightmode.NightModeViewModel
import e.a.a.a.a.d.a.ticketsubs.ManageTicketSubsViewModel
import org.koin.dsl.module

val settingsModule = module {
    // A factory builds a new view model on every request, so no state is shared between screens or
    // between separate lookups.
    factory {
        InstreamAdSettingViewModel(
            get(),
            get(),
        )
    }

    factory {
        ManageTicketSubsViewModel(
            get(),
            get(),
        )
    }

    factory {
        MelvaRoSettingViewModel(
            get(),
            get(),
        )
    }

    factory {
        AccountConfirmationViewModel(
            get(),
            get(),
            get(),
        )
    }

    factory {
        SettingViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory {
        MenuViewModel(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    factory {
        NightModeViewModel(get(), get(), get())
    }

    // A single shares one SettingsNavigatorImpl across the whole container. It is registered only
    // under LifecycleRouter, so it is looked up by that type and not by the concrete class.
    single<LifecycleRouter> {
        SettingsNavigatorImpl()
    }
}
