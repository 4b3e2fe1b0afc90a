/*
 * Registers TopViewModel with Koin, supplying six dependencies resolved by type: a periodic
 * refresh check, account info and banner sources with their refreshable counterparts, and a video
 * cast manager.
 */
package app.di.definitions

import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

val topViewModelDefinition: Module.() -> Unit = {
    viewModel {
        TopViewModel(
            periodicRefreshCheck = get(),
            accountInfoSource = get(),
            refreshableAccountInfoSource = get(),
            bannerSource = get(),
            refreshableBannerSource = get(),
            videoCastManager = get(),
        )
    }
}
