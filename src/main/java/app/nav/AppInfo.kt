/*
 * Read-only contract; implementations supply the version name and user agent.
 */
package app.nav

/**
 * Facts about the running app that requests carry: its version and user agent.
 */
interface AppInfo {
    val versionName: String
    val userAgent: String
}
