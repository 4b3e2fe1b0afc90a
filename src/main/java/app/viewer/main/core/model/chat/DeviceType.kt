package app.viewer.main.core.model.chat

/**
 * The device a movie is broadcast from, under the name the legacy mappers use.
 */
typealias DeviceType = app.chat.model.DevicePlatform
