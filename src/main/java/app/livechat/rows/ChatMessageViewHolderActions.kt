/*
 * Lets a chat row holder take menu and user-toggle listeners and bind a row, marking whether it is
 * new.
 */
package app.livechat.rows

import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle

interface ChatMessageViewHolderActions {
    fun setClickListener(clickListener: ChatMenuPresenter)

    fun setLongClickListener(clickListener: ChatUserToggle)

    fun bind(item: ChatMessageRow, isNewItem: Boolean)
}
