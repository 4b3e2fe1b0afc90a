/*
 * Declares a marker interface with no members, and it only tags the types that implement it.
 */
package app.data.repository

interface SentinelContract
