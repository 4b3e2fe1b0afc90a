/*
 * Turns legacy movie events from Java callers into analytics tracker calls. Each method maps the
 * legacy movie with MovieMapper and then calls one tracker method. When the movie is null or
 * cannot be mapped, the method returns and nothing is tracked. The only exception is
 * setPlaylistMovie, which needs a name instead.
 */
package app.bridge

import app.analytics.AnalyticsTracker
import app.movie.mapper.MovieMapper
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie as LegacyMovie
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object YellBridge : KoinComponent {
    /**
     * Resolved lazily from Koin on the first tracking call, so Koin must be started before any
     * method here runs.
     */
    private val track: AnalyticsTracker by inject()

    @JvmStatic
    fun addMovie(movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        track.trackMovieEnd(kotlinMovie)
    }

    @JvmStatic
    fun setPlaylistMovie(playlistName: String?, movie: LegacyMovie?) {
        // Only a null name stops tracking here; a null or unmappable movie is passed on as null.
        val name = playlistName ?: return
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) }
        track.trackMovieNamed(name, kotlinMovie)
    }

    @JvmStatic
    fun removeMovie(movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        track.trackMovieSelected(kotlinMovie)
    }

    @JvmStatic
    fun hideMovie(movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        track.trackMovieOpen(kotlinMovie)
    }

    @JvmStatic
    fun sendYell(yellItem: YellItem?, movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        // A yell item selects trackWatchTime with its id and target user; without one,
        // trackMoviePlay is called.
        if (yellItem != null) {
            track.trackWatchTime(
                yellItem.id,
                kotlinMovie,
                yellItem.toUserId
            )
        } else {
            track.trackMoviePlay(kotlinMovie)
        }
    }

    @JvmStatic
    fun markViewed(movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        track.trackMovieReplay(kotlinMovie)
    }

    @JvmStatic
    fun bookmarkMovie(movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        track.trackMovieReview(kotlinMovie)
    }

    @JvmStatic
    fun shareMovie(movie: LegacyMovie?) {
        val kotlinMovie = movie?.let { MovieMapper.toKotlinMovie(it) } ?: return
        track.trackMovieShown(kotlinMovie)
    }
}
