/*
 * Sealed set of menu row kinds. Profile, LoginItem, CastItem and News fix their menuType in the
 * body. Navigation takes its menuType, title and bottomLine (default true) from the constructor.
 */
package app.setting.menu

import app.text.UiText
import app.user.MyInfo

sealed class MenuItem2 {

    data class Profile(val myInfo: MyInfo? = null, val isPremium: Boolean = false) : MenuItem2() {

        val menuType = MenuType.PROFILE
    }

    object LoginItem : MenuItem2() {

        val menuType = MenuType.LOGIN
    }

    object CastItem : MenuItem2() {
        val menuType = MenuType.CAST
    }

    data class News(val isNew: Boolean) : MenuItem2() {
        val menuType = MenuType.NEWS
    }

    data class Navigation(val title: UiText, val menuType: MenuType, val bottomLine: Boolean = true) : MenuItem2()
}
