/*
 * For each share payload, builds the share content's intent with the activity as context and hands
 * it, with the payload's image file, to ToastUtil.shareContent.
 */
package app.poll.history

import androidx.lifecycle.Observer
import app.poll.share.PollShareData
import app.share.kit.ToastUtil
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history.PollHistoryActivity

class PollHistoryViewModelObserver(
    private val activity: PollHistoryActivity,
) : Observer<PollShareData> {

    override fun onChanged(t: PollShareData) {
        ToastUtil.shareContent(t.buildShareContent().createIntent(activity), t.imageFile)
    }
}
