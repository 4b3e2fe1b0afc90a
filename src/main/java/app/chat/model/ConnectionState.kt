/*
 * Lists the lifecycle and failure states a connection can report.
 */
package app.chat.model

enum class ConnectionState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    TIMEOUT,
    ERROR
}
