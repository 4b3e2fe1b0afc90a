package app.di.definitions

import app.discover.gamemovietab.viewmodel.GameMovieTabViewModel
import app.game.model.Game2
import app.live.view.Notice
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * One game yields three sources: on-air and coming-up told apart by their Notice event, the archive
 * by the game id; callers must pass the game as the single parameter or destructuring fails.
 */
val feedDefinition: Module.() -> Unit = {
    viewModel { (game: Game2) ->
        GameMovieTabViewModel(
            game = game,
            onAirWatchUseCase = get { parametersOf(Notice.Event.GameOnAir(game.id)) },
            comingUpWatchUseCase = get { parametersOf(Notice.Event.GameComingUp(game.id)) },
            archiveAndUploadWatchUseCase = get { parametersOf(game.id) }
        )
    }
}
