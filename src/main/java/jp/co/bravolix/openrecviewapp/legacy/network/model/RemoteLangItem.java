/*
 * Remotely supplied text for one language, with a bundled string used as fallback.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import android.text.TextUtils;

import app.legacy.observer.AppContext;

import jp.co.bravolix.openrecviewapp.R;

public class RemoteLangItem extends Item {
    private String liveArchivePremiumAppeal;

    public String getLiveArchivePremiumAppeal() {
        // Falls back to the bundled resource string when the remote text is null or empty.
        if (TextUtils.isEmpty(this.liveArchivePremiumAppeal)) {
            return AppContext.getString(R.string.message_appeal_no_premium_video_archive);
        }
        return this.liveArchivePremiumAppeal;
    }
}
