/*
 * Socket setting with one flag: whether XHR polling is enabled.
 */
package app.settings.general

data class SocketSetting(

    val isEnableXhrPolling: Boolean

)
