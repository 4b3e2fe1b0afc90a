/*
 * Two values only, Phone and Table, named as written.
 */
package app.device

/**
 * The kind of device the app runs on, as the request headers name it.
 */
enum class DeviceType {
    Phone,
    Table
}
