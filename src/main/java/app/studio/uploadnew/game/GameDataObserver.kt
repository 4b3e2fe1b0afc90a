/*
 * Takes each emitted pair of the selected game and the paged game list and pushes both into the
 * activity's controller for display.
 */
package app.studio.uploadnew.game

import androidx.lifecycle.Observer
import app.domain.resource.PagingResource
import app.movie.upload.CastGame
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity

internal class GameDataObserver<T>(private val activity: UploadGameSettingActivity) : Observer<T> {
    override fun onChanged(t: T) {
        // Only the selected game's id is passed on. With no selection, or a game without one, the
        // controller receives a null id.
        val (selectedGame, data) = t as Pair<CastGame?, PagingResource<List<CastGame>>>
        // データをセットする
        activity.controller.setData(
            selectedGame?.game?.id,
            data
        )
    }
}
