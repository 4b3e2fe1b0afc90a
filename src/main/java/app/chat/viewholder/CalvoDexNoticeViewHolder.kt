/*
 * Chat row holder for the billing point notice layout; as a Koin component it injects an
 * InfoRouter and a ShareRouter, and its row item carries only a view type.
 */
package app.chat.viewholder

import android.view.ViewGroup
import app.list.rows.RowItem
import app.nav.InfoRouter
import app.nav.ShareRouter
import app.ui.points.binding.ActionButtonsBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import jp.co.bravolix.openrecviewapp.R

class CalvoDexNoticeViewHolder(parent: ViewGroup): BaseChatViewHolder<ActionButtonsBinding>(parent, R.layout.model_billing_point_notice), KoinComponent {

    /**
     * Both fields hold Koin Lazy values, so each router is resolved only on the first read of
     * value.
     */
    val pointService = inject<InfoRouter>()
    val billingService = inject<ShareRouter>()

    class CalvoDexNoticeItem (viewType: Int): RowItem(viewType)

}
