/*
 * A row item that keeps its chat message next to the view type it gets from RowItem.
 */
package app.livechat.rows

import app.chat.ChatMessage
import app.list.rows.RowItem

abstract class SystemMessageItem(
    viewType: Int,
    @JvmField val systemMessage: ChatMessage
) : RowItem(viewType)
