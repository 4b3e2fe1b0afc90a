/*
 * Launches the poll history screen with the input stored under "extra_data" and reads back the
 * chosen poll detail.
 */
package app.poll.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.nav.PollHistoryInput
import app.poll.PollDetail
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history.PollHistoryActivity

class PollHistoryContract : ActivityResultContract<PollHistoryInput, PollDetail?>() {

    override fun createIntent(context: Context, input: PollHistoryInput): Intent {
        val intent = Intent(context, PollHistoryActivity::class.java)
        intent.putExtra("extra_data", input)
        return intent
    }

    /**
     * Null unless the result is RESULT_OK with an intent; the safe cast also gives null when
     * "extra_poll_detail" is missing or of another type.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PollDetail? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getSerializableExtra("extra_poll_detail") as? PollDetail
        } else null
    }
}
