/*
 * Keeps the yell selector settings and the current mode, and derives the hint state from the mode.
 * The fragment writes yellText, filter and selected and sets the first mode. The member mode then
 * produces a Show state with a description, and the list mode produces Hidden.
 */
package app.yell.selector

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.channel.model.Channel
import jp.co.bravolix.openrecviewapp.R

class YellSelectorViewModel : ViewModel() {

    enum class Mode {
        YellMember, YellList
    }

    /**
     * Each state fixes isVisible, so consumers can forward the flag without checking the subtype.
     */
    sealed class UiState {
        data class Show(@StringRes val text: Int) : UiState() {
            override val isVisible: Boolean
                get() = true
        }

        object Hidden : UiState() {
            override val isVisible: Boolean
                get() = false
        }

        abstract val isVisible: Boolean
    }

    var yellSource: Channel? = null
    var yellText: String? = null
    var selected: Boolean = false
    var filter: String = ""

    val modeLiveData = MutableLiveData<Mode>()

    /**
     * The mapping runs on mode changes only, so yellText must be set before the mode, as the
     * fragment's updateData block does.
     */
    val uiState: LiveData<UiState> = modeLiveData.map { mode ->
        when (mode) {
            Mode.YellMember -> {
                // A null or empty yellText selects the cast description. Any other value, for
                // example a league id of "12", selects the league description.
                val description = if (yellText.isNullOrEmpty()) {
                    R.string.cast_yell_description
                } else {
                    R.string.league_yell_description
                }
                UiState.Show(description)
            }
            Mode.YellList -> UiState.Hidden
        }
    }
}
