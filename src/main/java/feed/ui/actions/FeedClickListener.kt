/*
 * Turns any click on a View into the callback with the fixed section.
 */
package feed.ui.actions

import android.view.View
import app.feed.Section

class FeedClickListener(
    val feed: Section,
    val onClick: (Section) -> Unit
) : View.OnClickListener {
    override fun onClick(view: View) {
        onClick.invoke(feed)
    }
}
