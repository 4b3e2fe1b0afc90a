/*
 * Three server-reported monetize states, OFF, ON and NG, at ordinals 0 to 2.
 */
package app.movie.upload

/**
 * Monetize status of an uploaded movie as the server reports it: off, on, or refused (NG). The
 * declaration order is read by ordinal in the bindings.
 */
enum class ToggleStatus {
    OFF,
    ON,
    NG,
}
