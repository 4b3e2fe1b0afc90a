/*
 * Decides whether the news badge should show. It compares the last news activity time, taken from
 * NoticeApi's last count, against the time stored in preferences when the news page was opened.
 * There is no answer until fetchCount has stored a count.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.text.TextUtils;

import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;

/**
 * Whether there is news the user has not opened yet: the news' last activity time (from the
 * notice count) against the time saved under "pref_news_update" when the news page was opened.
 */
public final class NewsApi {
    /**
     * Preference key read here; the stored value is the time the user last saw the news.
     */
    static final String KEY_NEWS_UPDATE = "pref_news_update";

    private NewsApi() {
    }

    /** The latest news activity time known, or null before the notice count was loaded. */
    public static String getNewsUpdateTime() {
        return NoticeApi.getNewsLastActivity();
    }

    public static boolean hasUnreadNews() {
        String latest = getNewsUpdateTime();
        // Without a known activity time, nothing counts as unread.
        if (TextUtils.isEmpty(latest)) {
            return false;
        }
        String seen = AccountStore.preferences().getString(KEY_NEWS_UPDATE, null);
        // A missing seen time (news never opened) counts as unread. The comparison is by
        // characters, so both times must share one fixed-width format to follow time order.
        return seen == null || latest.compareTo(seen) > 0;
    }
}
