/*
 * Keeps the current game and derives two boolean flags and an edit permission from it, all exposed
 * as LiveData. setGame stores the game and, when the repository check passes, sets both flags from
 * the ordinal of its monetizeStatus. A GameStatusObserver attached in init recomputes status from
 * the stored game and the same check each time the game changes. Flags and status are separate
 * streams, so they do not update in one step.
 */
package app.data.usecase.studio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.repository.EnabledCheck
import app.feed.game.GameStateStore
import app.movie.upload.CastGame
import app.movie.upload.EditPermission

/**
 * [GameStateStore] 구현체입니다.
 */
class GameStatusStoreImpl internal constructor(private val repository: EnabledCheck) :
    GameStateStore {

    private val gameLiveData = MutableLiveData<CastGame>()
    private val changeableFlag = MutableLiveData(false)
    private val forbiddenFlag = MutableLiveData(false)

    /**
     * Starts as Changeable so readers see a value before any game is set.
     */
    private val changeableStatus = MediatorLiveData<EditPermission>().apply {
        value = EditPermission.Changeable
    }

    init {
        // Once status has an active observer, each new value in gameLiveData reruns
        // GameStatusObserver.
        changeableStatus.addSource(
            gameLiveData,
            GameStatusObserver(
                status = this.changeableStatus,
                store = this@GameStatusStoreImpl,
            )
        )
    }

    override val isEnabled: LiveData<Boolean> get() {
        return changeableFlag
    }

    override fun setEnabled(enabled: Boolean) {
        changeableFlag.value = enabled
    }

    override fun setVisible(visible: Boolean) {
        forbiddenFlag.value = visible
    }

    override fun setGame(game: CastGame) {
        if (game != null) {
            gameLiveData.value = game
            // The game is still stored so game and the status observer see it, but the flags
            // are left unchanged.
            if (!repository.isEnabled()) {
                return
            }

            // 상태 enum 의 선언 순서로 분기합니다.
            when (game.monetizeStatus.ordinal) {
                1 -> {
                    setEnabled(true)
                    setVisible(true)
                }

                0,
                2 -> {
                    setEnabled(false)
                    setVisible(false)
                }
            }
        }
    }

    override val isActive: LiveData<Boolean> get() {
        return forbiddenFlag
    }

    override val status: LiveData<EditPermission> get() {
        return changeableStatus
    }

    override val game: LiveData<CastGame> get() = gameLiveData

    class GameStatusObserver constructor(
        private val status: MediatorLiveData<EditPermission>,
        private val store: GameStatusStoreImpl,
    ) : Observer<CastGame?> {

        override fun onChanged(value: CastGame?) {
            // Reads the store's current game instead of the passed value; with no game the result
            // is Changeable, without the repository check it is NotInCreatorsProgram, and an
            // ordinal outside 0 to 2 throws.
            val game = store.gameLiveData.value
            val status = if (game == null) {
                EditPermission.Changeable
            } else if (store.repository.isEnabled()) {
                when (game.monetizeStatus.ordinal) {
                    0, 1 -> EditPermission.Changeable
                    2 -> EditPermission.ForbiddenGame
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                EditPermission.NotInCreatorsProgram
            }
            this.status.value = status
        }
    }
}
