/*
 * Defines the sealed set of rows the settings list shows: section headers, navigation rows keyed
 * by a Destination, switches, and the logout and delete-account rows.
 */
package app.setting.coroutines

import app.text.ResStringResource
import app.text.UiText
import jp.co.bravolix.openrecviewapp.R

sealed class SettingItem {
    data class Header(
        val title: UiText
    ) : SettingItem()

    data class Navigation(
        val title: UiText,
        val bottomLine: Boolean,
        val destination: Destination
    ) : SettingItem() {
        enum class Destination {
            DARK_THEME,
            MOBILE_TRAFFIC,
            POPUP_AUTO_PLAY,
            BACKGROUND_PLAY,
            VIDEO_AD,
            NOTIFICATION,
            BLACKLIST,
            PROFILE,
            RESET_EMAIL,
            RESET_PASSWORD,
            GAME_ACCOUNT,
        }
    }

    data class Switch(
        val title: UiText,
        val bottomLine: Boolean = true,
        val isChecked: Boolean
    ) : SettingItem()

    /**
     * title is declared in the body, so equals, hashCode and copy leave it out; two Logout items
     * differ only by bottomLine.
     */
    data class Logout(val bottomLine: Boolean = false) : SettingItem() {
        val title: UiText = ResStringResource(R.string.logout)
    }

    data class DeleteAccount(val isPremium: Boolean) : SettingItem() {
        val title: UiText = ResStringResource(R.string.setting_quit)
    }
}
