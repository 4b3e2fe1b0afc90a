/*
 * Describes a text dialog: an optional title, a message, whether it can be cancelled, and buttons
 * with click listeners. The factory builds a yes/no dialog from resource labels and wires the
 * given listeners to each button.
 */
package app.dialog.text

import app.text.ResStringResource
import app.text.UiText
import jp.co.bravolix.openrecviewapp.R
import unnamed.UnitProvider

data class TextDialogViewData(
    val title: UiText?,
    val message: UiText,
    val cancelable: Boolean,
    val positiveButton: Button,
    val negativeButton: Button?
) {
    data class Button(
        val label: UiText,
        val listener: () -> Unit
    ) {
        /**
         * A listener that does nothing, for a button that needs no action.
         */
        object NoOpAction : () -> Unit {
            override fun invoke() {
                // NO OP
            }
        }
    }

    companion object TextDialogFactory {
        fun create(
            title: UiText? = null,
            message: UiText,
            cancelable: Boolean = false,
            noListener: () -> Unit = UnitProvider.PRIMARY,
            yesListener: () -> Unit = UnitProvider.SECONDARY
        ) : TextDialogViewData {

            // Both buttons are always filled in here, the positive one labelled yes and the
            // negative one no, even though the negative button's type allows null.
            return TextDialogViewData(
                title = title,
                message = message,
                cancelable = cancelable,
                positiveButton = Button(
                    label = ResStringResource(R.string.yes),
                    listener = yesListener
                ),
                negativeButton = Button(
                    label = ResStringResource(R.string.no),
                    listener = noListener
                )
            )
        }
    }
}
