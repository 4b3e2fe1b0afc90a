/*
 * Holds the editable monetization state of one uploaded movie as LiveData and derives the edit
 * permission exposed as state. setMovie seeds the game, the initial status and both toggles, and
 * setGame replaces the game and, for creator-program users, resets both toggles from its approval
 * state. Each toggle write recomputes the combined toggle status. A change to the game or to that
 * status recomputes the permission. The derived values update only while state has an active
 * observer, because MediatorLiveData listens to its sources only then.
 */
package app.data.usecase.studio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.base.booleanOrFalse
import app.data.repository.EnabledCheck
import app.feed.game.GameStore
import app.game.model.ApprovalState
import app.movie.upload.CastGame
import app.movie.upload.EditPermission
import app.movie.upload.MyUploadedMovie
import app.movie.upload.ToggleStatus

class MonetizeStatusStore(
    private val repository: EnabledCheck
) : GameStore {

    /**
     * Written by both setMovie and setGame, and a source of the permission mediator, so each write
     * recomputes state.
     */
    override val game = MutableLiveData<CastGame>()
    /**
     * Starts false so the toggle status has an input before any movie arrives; isSaving reads it
     * and setSaving writes it.
     */
    private val adsEnabled = MutableLiveData(false)
    /**
     * Starts false; isFinished reads it and setLoading writes it.
     */
    private val partnerEnabled = MutableLiveData(false)

    // ON while either toggle is set, unless the movie started out banned (NG)
    private val monetizeStatus = MediatorLiveData<ToggleStatus>().apply {
        // Both sources run the same rule over both toggles, so a change to either one gives the
        // same result; a null initial status counts as not NG.
        addSource(adsEnabled) {
            val initialMonetizeStatus = initialMonetizeStatus.value
            value = if (
                initialMonetizeStatus
                != ToggleStatus.NG
            ) {
                if (adsEnabled.value.booleanOrFalse() ||
                    partnerEnabled.value.booleanOrFalse()
                ) ToggleStatus.ON
                else ToggleStatus.OFF
            } else {
                ToggleStatus.NG
            }
        }
        addSource(partnerEnabled) {
            val initialMonetizeStatus = initialMonetizeStatus.value
            value = if (
                initialMonetizeStatus
                != ToggleStatus.NG
            ) {
                if (adsEnabled.value.booleanOrFalse() ||
                    partnerEnabled.value.booleanOrFalse()
                ) ToggleStatus.ON
                else ToggleStatus.OFF
            } else {
                ToggleStatus.NG
            }
        }
    }

    /**
     * Written only by setMovie and not a source of any mediator, so it is read only when a toggle
     * or the game changes.
     */
    private val initialMonetizeStatus = MutableLiveData<ToggleStatus>()
    private val monetizable = MutableLiveData<Boolean>()
    /**
     * distinctUntilChanged drops repeats, so setGame writing the game and then two toggles emits
     * only when the permission really changes.
     */
    private val changeableStatus: LiveData<EditPermission> =
        MediatorLiveData<EditPermission>().apply {
            // One shared recompute, so game changes and toggle-status changes follow the same
            // rules.
            val func = {
                this.value = calcChangeableStatus()
            }
            addSource(game) {
                func.invoke()
            }
            addSource(monetizeStatus) {
                func.invoke()
            }
        }.distinctUntilChanged()

    private fun calcChangeableStatus(): EditPermission {
        // Until both a game and an initial status exist the permission is Changeable, so state
        // reads Changeable before setMovie runs.
        val info = game.value ?: return EditPermission.Changeable
        val initialStatus =
            initialMonetizeStatus.value ?: return EditPermission.Changeable
        // Falls back to the initial status while the toggle mediator has no value yet.
        val monetizeStatus = monetizeStatus.value
            ?: initialStatus
        val isOnCreatorProgram = repository.isEnabled()
        // Example: initial status OFF, game approval OK, and the user turns one toggle on; the
        // status becomes ON, the game is not NG and the initial status is OFF, which gives
        // ChangeableWithMessage.
        return if (isOnCreatorProgram) {
            when (monetizeStatus) {
                ToggleStatus.OFF -> {
                    when (info.monetizeStatus) {
                        ApprovalState.OK, ApprovalState.NONE -> EditPermission.Changeable
                        ApprovalState.NG -> EditPermission.ForbiddenGame
                    }
                }

                ToggleStatus.ON -> {
                    if (info.monetizeStatus == ApprovalState.NG) EditPermission.ForbiddenGame
                    else {
                        when (initialStatus) {
                            ToggleStatus.OFF -> EditPermission.ChangeableWithMessage
                            ToggleStatus.ON -> EditPermission.Enabled
                            ToggleStatus.NG -> EditPermission.Banned
                        }
                    }
                }

                ToggleStatus.NG -> EditPermission.Banned
            }
        } else EditPermission.NotInCreatorsProgram
    }

    override val isSaving: LiveData<Boolean> get() = adsEnabled
    override fun setSaving(isSaving: Boolean) {
        adsEnabled.value = isSaving
    }

    override fun setLoading(isLoading: Boolean) {
        partnerEnabled.value = isLoading
    }

    override fun setGame(game: CastGame) {
        this.game.value = game
        val isOnCreatorProgram = repository.isEnabled()
        // Outside the creator program the toggles keep their current values and only the game
        // changes.
        if (!isOnCreatorProgram) return
        // Only an OK game turns both toggles on; NONE and NG clear them.
        when (game.monetizeStatus) {
            ApprovalState.OK -> {
                adsEnabled.value = true
                partnerEnabled.value = true
            }

            ApprovalState.NONE, ApprovalState.NG -> {
                adsEnabled.value = false
                partnerEnabled.value = false
            }
        }
    }

    override val isFinished: LiveData<Boolean> get() = partnerEnabled

    override val state: LiveData<EditPermission> get() = changeableStatus

    override fun setMovie(movie: MyUploadedMovie) {
        // A movie without a game leaves every value untouched.
        val game = movie.game ?: return
        this.game.value = game
        // Set before the toggles so that their recomputes read this movie's initial status; the
        // game write above ran while the previous status could still be in place.
        initialMonetizeStatus.value = movie.monetizeStatus
        adsEnabled.value = movie.isEnabledYell
        partnerEnabled.value = movie.isEnabledAd
        // Example: program enabled, status OFF and game approval NONE give true; the same movie
        // with status ON gives false; with the program disabled the result is always true.
        monetizable.value = !repository.isEnabled() ||
                (movie.monetizeStatus == ToggleStatus.OFF && game.monetizeStatus != ApprovalState.NG)
    }

    override val isReady: LiveData<Boolean> get() = monetizable
}
