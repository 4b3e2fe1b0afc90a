/*
 * Keys each menu row's action; the click handler's when covers every entry.
 */
package app.setting.menu

enum class MenuType {
    LOGIN,
    PROFILE,
    CAST,
    NEWS,
    MESSENGER,
    POINT,
    PREMIUM,
    TICKET_SUBS,
    CREATOR,
    SETTING,
    FAQ,
    CONTACT_US,
    DEFECT_REPORT,
    OTHER
}
