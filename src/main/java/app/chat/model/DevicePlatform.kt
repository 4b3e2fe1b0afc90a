/*
 * Enumerates the three device platforms: PC, IOS and Android.
 */
package app.chat.model

enum class DevicePlatform { PC, IOS, Android }
