/*
 * Two-value enumeration, Premium and All, with no behavior attached.
 */
package app.playlist2

enum class AccessLevel {
    Premium, All
}
