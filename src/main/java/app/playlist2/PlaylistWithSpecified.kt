/*
 * Pairs a playlist summary with the flag isIncludeSpecified.
 */
package app.playlist2

data class PlaylistWithSpecified(val summary: PlaylistSummary, val isIncludeSpecified: Boolean)
