/*
 * Builds the game picker's list rows from the selected game id and a paging resource. A null
 * resource adds nothing. Loading with no value shows a full-screen spinner, and failure shows an
 * error row whose retry calls the listener's start(). Otherwise an empty list gets an empty-state
 * row, and a non-empty list gets one row per game. A trailing loading row follows when more pages
 * exist. Row clicks go back through Listener.onGameSelected.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game

import android.view.View
import app.domain.resource.PagingResource
import app.movie.upload.CastGame
import feature.studio.editor.GameRowBindingModel as CapturePlaylistViewModel_
import app.studio.uploadnew.game.GameItem
import app.base.LoadingMoreModel as LoadingMoreModel_
import app.base.addEmptyState
import app.base.addLoadingFull
import app.base.ErrorStateModel as ErrorModel_
import e.a.a.a.b.a.binding.Lifecycle
import app.base.getStringRes
import com.airbnb.epoxy.Typed2EpoxyController
import jp.co.bravolix.openrecviewapp.R
import org.koin.core.component.KoinComponent

class GameController(
    private val listener: Listener,
) : Typed2EpoxyController<String?, PagingResource<List<CastGame>>?>(), KoinComponent {

    interface Listener : Lifecycle {

        fun onGameSelected(game: CastGame)

    }

    override fun buildModels(
        selectedGameId: String?,
        paging: PagingResource<List<CastGame>>?,
    ) {
        paging?.also {
            val listener = listener
            when {
                it.isLoadingWithoutValue -> addLoadingFull()
                it.isFailed -> {
                    ErrorModel_().apply {
                        id("error")
                        retryListener(View.OnClickListener { listener.start() })
                        // The error row takes every span, so it fills the whole grid width.
                        spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    }.also(::add)
                }
                else -> {
                    val value = it.value
                    if (value != null) {
                        if (value.isEmpty()) {
                            addEmptyState(
                                R.drawable.img_empty_search,
                                getStringRes(R.string.message_empty_game)
                            )
                        } else {
                            value.forEach { game ->
                                CapturePlaylistViewModel_().also {
                                    // Each row's id comes from the game id, so two games with the
                                    // same id would collide.
                                    it.id(game.game.id)
                                    // Marks the row selected only on an exact id match: with
                                    // selectedGameId "10", only the game whose id is "10" is
                                    // marked, and a null selectedGameId marks none.
                                    it.game(GameItem(game, game.game.id == selectedGameId))
                                    it.clickListener(View.OnClickListener { listener.onGameSelected(game) })
                                }.also(::add)
                            }
                        }
                        // Checked whether or not the list was empty, so an empty-state row and a
                        // loading row can show together.
                        if (it.hasMore) {
                            LoadingMoreModel_().apply {
                                // The id changes with the list contents, so each new page makes a
                                // fresh model that binds again and fires onBind.
                                id("loadingMore", value.hashCode().toString())
                                spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                                // Request the next page once the loading row is bound
                                onBind { _, _, _ -> listener.stop() }
                            }.also(::add)
                        }
                    }
                }
            }
        }
    }

}
