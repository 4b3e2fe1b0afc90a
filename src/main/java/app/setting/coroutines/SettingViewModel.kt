/*
 * Keeps the settings screen's state: the row list, one-shot events for the activity and the
 * prebuilt confirmation dialogs. In init, the row list is rebuilt from login state, premium state
 * and darkModeFlow each time any of them emits, once all three have a value. Dialog actions start
 * CancelPremiumCoroutine or LogoutCoroutine through launchWithLoading, passing this view model and
 * the shared premiumState. The first three constructor parameters are read only during
 * construction; the rest are public properties.
 */
package app.setting.coroutines

import android.os.Build
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.launchWithLoading
import app.dialog.text.TextDialogViewData
import app.domain.FlagSource
import app.domain.sync2.NowFetcher
import app.domain.sync2.SyncState
import app.feed.result.ItemFetcher
import app.feed.result.SessionApi
import app.feed.settings.GameProvider
import app.feed.settings.GameSaver
import app.support.util.LiveEvent
import app.settings.general.ThemeSetting
import app.text.ResStringResource
import app.ui.theme.ThemeController
import jp.co.bravolix.openrecviewapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn

class SettingViewModel(
    authWatchUseCase: FlagSource,
    premiumWatchUseCase: SyncState,
    darkModeCheckUseCase: GameProvider,
    val premiumChangeUseCase: NowFetcher,
    val logoutUseCase: ItemFetcher,
    val deleteAccountUseCase: SessionApi,
    val darkModeChangeUseCase: GameSaver,
    val nightModeManager: ThemeController
) : ViewModel() {
    /**
     * Enabled from creation, so while it is registered it takes each back press and turns it into
     * closeEvent. It reads closeEvent only when invoked, after all properties are initialized.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            closeEvent.value = null
        }
    }

    /**
     * Seeded with the current theme so combine has a dark-mode value at once;
     * SettingControllerListener writes later changes here.
     */
    val darkModeFlow = MutableStateFlow(darkModeCheckUseCase.currentGame)

    val closeEvent = LiveEvent<Unit>()
    val errorEvent = LiveEvent<Throwable>()
    val navigationEvent = LiveEvent<SettingItem.Navigation.Destination>()
    val logoutEvent = LiveEvent<Unit>()
    val dialogEvent = LiveEvent<TextDialogViewData>()
    val finishEvent = LiveEvent<Unit>()
    val items = MutableLiveData<List<SettingItem>>()
    /**
     * Shared by every launchWithLoading call on this screen, so all of them report through this
     * one LiveData.
     */
    val premiumState = MutableLiveData<Boolean>()

    /**
     * Its noListener starts CancelPremiumCoroutine with this view model; SettingControllerListener
     * posts this object to dialogEvent.
     */
    val cancelPremiumDialog = TextDialogViewData.create(
        title = ResStringResource.of(R.string.title_confirm_premium_cancel),
        message = ResStringResource.of(R.string.message_confirm_premium_cancel),
        cancelable = true,
        noListener = {
            launchWithLoading(
                viewModelScope,
                premiumState,
                CancelPremiumCoroutine(this@SettingViewModel)
            )
        }
    )

    val withdrawPremiumDialog = TextDialogViewData.create(
        message = ResStringResource.of(R.string.message_confirm_fenronor_withdrawal_premium),
        cancelable = true,
        noListener = {
            launchWithLoading(
                viewModelScope,
                premiumState,
                CancelPremiumCoroutine(this@SettingViewModel)
            )
        }
    )

    /**
     * Built with the constructor rather than create: it has no title, Logout starts
     * LogoutCoroutine and No does nothing.
     */
    val logoutDialog =
        TextDialogViewData(
            title = null,
            message = ResStringResource.of(R.string.message_logout),
            cancelable = true,
            positiveButton = TextDialogViewData.Button(
                ResStringResource(R.string.logout),
                {
                    launchWithLoading(
                        viewModelScope,
                        premiumState,
                        LogoutCoroutine(this@SettingViewModel)
                    )
                }
            ),
            negativeButton = TextDialogViewData.Button(
                ResStringResource(R.string.no), TextDialogViewData.Button.NoOpAction
            )
        )

    init {
        // Collected in viewModelScope, so updates stop when the view model is cleared; combine
        // waits for a first value from each flow before building any list.
        combine(
            authWatchUseCase.flagFlow(),
            premiumWatchUseCase.syncingFlow(),
            darkModeFlow
        ) { isLoggedIn, isPremium, darkMode ->
            val isDark = darkMode == ThemeSetting.DARK
            // Evaluated on each emission. With SDK 30 the dark-mode row is Navigation(DARK_THEME),
            // and isDark has no effect on it.
            val isThemeScreen = Build.VERSION.SDK_INT >= 29
            // Logged-in users get 15 rows ending with logout and a DeleteAccount row carrying
            // isPremium; others get 5 rows.
            items.value = if (isLoggedIn) {
                listOf(
                    SettingItems.applicationSettingHeader,
                    SettingItems.darkModeItem(isDark, isThemeScreen),
                    SettingItems.mobileTraffic,
                    SettingItems.popupAutoPlay,
                    SettingItems.navigationItem(
                        ResStringResource(R.string.background_play_setting),
                        SettingItem.Navigation.Destination.BACKGROUND_PLAY
                    ),
                    SettingItems.instreamAd,
                    SettingItems.accountSettingHeader,
                    SettingItems.notification,
                    SettingItems.blacklist,
                    SettingItems.profile,
                    SettingItems.resetEmail,
                    SettingItems.resetPassword,
                    SettingItems.gameAccount,
                    SettingItems.logout,
                    SettingItem.DeleteAccount(isPremium)
                )
            } else {
                // Background play is the last row here and is built with bottomLine false, where
                // the logged-in list uses navigationItem with true.
                listOf(
                    SettingItems.applicationSettingHeader,
                    SettingItems.darkModeItem(isDark, isThemeScreen),
                    SettingItems.mobileTraffic,
                    SettingItems.popupAutoPlay,
                    SettingItem.Navigation(
                        ResStringResource(R.string.background_play_setting),
                        false,
                        SettingItem.Navigation.Destination.BACKGROUND_PLAY
                    )
                )
            }
        }.launchIn(viewModelScope)
    }
}
