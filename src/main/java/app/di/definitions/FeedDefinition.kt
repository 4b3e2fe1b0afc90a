package app.di.definitions

import app.discover.gamemovietab.viewmodel.GameMovieTabViewModel
import app.game.model.Game2
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * One game yields three sources, told apart only by tab type; callers must pass the game as the
 * single parameter or destructuring fails.
 */
val feedDefinition: Module.() -> Unit = {
    viewModel { (game: Game2) ->
        GameMovieTabViewModel(
            game = game,
            ranking = get { parametersOf(game, TabType.RANKING) },
            listOnly = get { parametersOf(game, TabType.LISTONLY) },
            listOnlySearch = get { parametersOf(game, TabType.LISTONLYSEARCH) }
        )
    }
}
