/*
 * Holds the Koin qualifier named after this object's type. PLAYLIST_PLAY_KEY and NONE are that
 * same instance, so all three names select the same scope definition.
 */
package app.playlist.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * Qualifier of the Koin scope that holds the view models of one playlist being played (one scope
 * per playlist id, see PlaylistModule). Each name callers use stands for that same qualifier, so
 * every screen of the same playlist reaches the same scope.
 */
object PlaylistPlayQualifier {
    @JvmField
    val qualifier: Qualifier = named<PlaylistPlayQualifier>()

    @JvmField
    val PLAYLIST_PLAY_KEY: Qualifier = qualifier

    @JvmField
    val NONE: Qualifier = qualifier
}
