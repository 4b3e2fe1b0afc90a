/*
 * Callback for the mark-as-read request. A successful answer of any content zeroes the unread
 * count kept by NoticeApi. Errors are ignored.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.api;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;

/**
 * Result of marking the notices as read: on success the stored count is cleared, so the badge
 * goes away. A failure leaves the count for the next fetch to correct.
 */
public class NoticeCallback extends ApiCallback<ApiResponse> {
    final NoticeApi noticeApi;

    public NoticeCallback(NoticeApi noticeApi) {
        super(new ApiResponse[0]);
        this.noticeApi = noticeApi;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // The static method is called rather than anything on noticeApi. It does nothing before
        // the first count has been fetched.
        NoticeApi.clearBadge();
    }

    @Override
    public void onError(ApiError error) {
    }
}
