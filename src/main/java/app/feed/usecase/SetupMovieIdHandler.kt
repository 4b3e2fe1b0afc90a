/*
 * For a movie id, runs ListFilterByLabel over the movies list of twelve section kinds and puts the
 * result back with copy, leaving every other section as it was. The change goes through the
 * listener's transformMovies, so observe must have set the lateinit listener before this runs.
 */
package app.feed.usecase

import app.feed.ListFilterByLabel
import app.feed.Section

/**
 * Holds no state of its own: FeedUpdater builds a new instance for each emitted id, so all context
 * comes from the shared updater.
 */
class SetupMovieIdHandler(private val updater: FeedUpdater) {
    /**
     * Ids arrive only after FeedUpdater drops null tokens, and each matching section gets its own
     * fresh ListFilterByLabel instance built from this id.
     */
    suspend operator fun invoke(movieId: String) {
        // The map keeps the section count and order; a section kind missing from the when,
        // including any new kind with movies, falls to else and keeps its list unfiltered.
        updater.listener.transformMovies { sections ->
            sections.map { section ->
                when (section) {
                    is Section.OnAirRanking -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.ArchiveRanking -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.SupporterMovieRanking -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.RiseChannel -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.DailyLiveChannel -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.ComingUpRanking -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.LatestUploaded -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.LatestOnAir -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.PickupMovie -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.GameMovie -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.ChannelMovie -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies)
                    )
                    is Section.TagMovie -> section.copy(
                        movies = ListFilterByLabel(movieId).invoke(section.movies),
                    )
                    else -> section
                }
            }
        }
    }
}
