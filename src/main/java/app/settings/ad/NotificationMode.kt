/*
 * Three notification choices: off, popup or audio.
 */
package app.settings.ad

enum class NotificationMode {

    OFF, POPUP, AUDIO

}
