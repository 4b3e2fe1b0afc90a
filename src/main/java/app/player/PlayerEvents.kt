/*
 * Marker type with no members, implemented by the video player wrapper.
 */
package app.player

interface PlayerEvents
