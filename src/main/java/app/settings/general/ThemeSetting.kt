/*
 * Theme choice that includes following the OS setting; the empty companion lets extension
 * functions attach to ThemeSetting.Companion.
 */
package app.settings.general

enum class ThemeSetting {
    UNDEFINED,
    LIGHT,
    DARK,
    OS_SETTING;

    companion object
}
