/*
 * Holds the shared, prebuilt settings rows and the factory lambdas that SettingViewModel assembles
 * into its lists. The navigationItem rows all get bottomLine true, while instreamAd is built
 * directly with false. darkModeItem chooses between a DARK_THEME navigation row and a switch.
 */
package app.setting.coroutines

import app.text.ResStringResource
import jp.co.bravolix.openrecviewapp.R

object SettingItems {
    val applicationSettingHeader = SettingItem.Header(ResStringResource(R.string.application_setting))
    val accountSettingHeader = SettingItem.Header(ResStringResource(R.string.account_setting))
    /**
     * Argument order is (bottomLine, isChecked); for example, darkMode(true, false) gives a lined
     * switch that is unchecked.
     */
    val darkMode: (Boolean, Boolean) -> SettingItem.Switch = { bottomLine, isChecked ->
        SettingItem.Switch(
            ResStringResource(R.string.dark_mode),
            bottomLine,
            isChecked
        )
    }
    /**
     * Declared before the rows that call it because object properties initialize top to bottom;
     * placed below them, it would still be null when they run.
     */
    val navigationItem: (ResStringResource, SettingItem.Navigation.Destination) -> SettingItem.Navigation = { title, destination ->
        SettingItem.Navigation(title, true, destination)
    }
    // API 29+ opens the theme screen instead of showing a switch
    val darkModeItem: (Boolean, Boolean) -> SettingItem = { isOn, isThemeScreen ->
        if (isThemeScreen) {
            navigationItem(
                ResStringResource(R.string.dark_mode),
                SettingItem.Navigation.Destination.DARK_THEME
            )
        } else {
            // Switch case, for example darkModeItem(true, false) yields Switch(dark_mode,
            // bottomLine = true, isChecked = true).
            darkMode(true, isOn)
        }
    }

    val mobileTraffic = navigationItem(
        ResStringResource(R.string.setting_mobile),
        SettingItem.Navigation.Destination.MOBILE_TRAFFIC
    )

    val popupAutoPlay: SettingItem.Navigation = navigationItem(
            ResStringResource(R.string.popup_auto_play_setting),
            SettingItem.Navigation.Destination.POPUP_AUTO_PLAY
        )

    /**
     * Built directly with bottomLine false, unlike the rows made by navigationItem.
     */
    val instreamAd = SettingItem.Navigation(
        ResStringResource(R.string.instream_ad_setting),
        false,
        SettingItem.Navigation.Destination.VIDEO_AD
    )

    val notification = navigationItem(
        ResStringResource(R.string.setting_notification),
            SettingItem.Navigation.Destination.NOTIFICATION
        )

    val blacklist = navigationItem(
        ResStringResource(R.string.black_list_setting),
            SettingItem.Navigation.Destination.BLACKLIST
        )

    val profile = navigationItem(
        ResStringResource(R.string.profile_setting),
            SettingItem.Navigation.Destination.PROFILE
        )

    val resetEmail = navigationItem(
        ResStringResource(R.string.re_registration_email_address),
            SettingItem.Navigation.Destination.RESET_EMAIL
        )

    val resetPassword = navigationItem(
        ResStringResource(R.string.reset_password),
            SettingItem.Navigation.Destination.RESET_PASSWORD
        )

    val gameAccount = navigationItem(
        ResStringResource(R.string.game_account_setting),
            SettingItem.Navigation.Destination.GAME_ACCOUNT
        )

    val logout = SettingItem.Logout()
}
