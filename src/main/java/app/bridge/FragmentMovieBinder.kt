@file:JvmName("FragmentMovieBinder")

package app.bridge

import app.movie.keyboard.KeyboardAreaFragment
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie as LegacyMovie

/**
 * Bridge that binds the selected [LegacyMovie] to [KeyboardAreaFragment]'s ViewModel
 * by setting the movie info directly on the ViewModel.
 */
fun bindMovieToFragment(
    fragment: KeyboardAreaFragment,
    legacyMovie: LegacyMovie
) {
    // Copies league id, movie id and both yell flags onto the fragment's ViewModel; nothing else
    // is reset, so earlier values of other fields stay.
    val leagueId = legacyMovie.leagueId
    val identifyId = legacyMovie.identifyId
    val isYellToUserEnabled = legacyMovie.isEnabledYellToUser
    val isOwnerYellEnabled = legacyMovie.isEnabledOwnerYell
    // Needs the fragment's ViewModel to be obtainable when this is called.
    val viewModel = fragment.getViewModel()
    viewModel.leagueId = leagueId
    viewModel.movieId = identifyId
    viewModel.isYellToUserEnabled = isYellToUserEnabled
    viewModel.isOwnerYellEnabled = isOwnerYellEnabled
}
