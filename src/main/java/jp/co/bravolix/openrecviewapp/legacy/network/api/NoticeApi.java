/*
 * Fetches the signed-in user's notification count and keeps the last non-empty result in a static
 * field. hasBadge and NewsApi read that field. clearBadge, run by NoticeCallback, zeroes the
 * unread count on the kept object until the next fetch replaces it.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import android.content.Context;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.NoticeCountItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.NoticeCountListItem;

/**
 * Notice counts of the signed-in user. The last count is kept for the badge and for the news
 * update time.
 */
public class NoticeApi extends ApiClient {
    /**
     * Shared by all instances and threads. volatile makes a new count visible to readers, and each
     * reader copies it to a local first so its null check and use see the same object.
     */
    private static volatile NoticeCountItem lastCount;

    public NoticeApi(Context context) {
        super(context);
    }

    /** Whether the last count had unread notices. */
    public static boolean hasBadge() {
        NoticeCountItem count = lastCount;
        return count != null && count.getUnreadCount() > 0;
    }

    /** The last activity time of the news, from the last count; null before the first count. */
    static String getNewsLastActivity() {
        NoticeCountItem count = lastCount;
        return count != null ? count.getNewsLastActivity() : null;
    }

    /** Marks every notice as read locally. */
    static void clearBadge() {
        NoticeCountItem count = lastCount;
        if (count != null) {
            // The kept object is changed in place, so hasBadge turns false at once. The next
            // successful fetch swaps in a new object with the server's count.
            count.setUnreadCount(0);
        }
    }

    public void fetchCount(final ApiCallback<NoticeCountListItem> callback) {
        String url = ServiceUrls.apiBaseUrl + "api/v5/users/me/notifications/count";
        enqueue(createRequest(GET, url, null, NoticeCountListItem.class,
                new ApiCallback<NoticeCountListItem>(new NoticeCountListItem[0]) {
                    @Override
                    public void onResponse(NoticeCountListItem response) {
                        // An empty or null answer keeps the previous count rather than clearing
                        // it, but the caller still receives the answer.
                        if (response != null && response.getFirstItem() != null) {
                            lastCount = response.getFirstItem();
                        }
                        callback.onResponse(response);
                    }

                    @Override
                    public void onError(ApiError error) {
                        callback.onError(error);
                    }
                }));
    }
}
