/*
 * Builds the comment list URL for one movie, attaches a transformer that runs updateItems() on the
 * parsed CommentListItem, and queues the request on the shared network queue.
 */
package app.api.controller;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.bridge.RepositoryBridge;
import app.callback.AsyncCallback;
import app.callback.ResultTransformer;
import app.endpoints.ServiceUrls;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentListItem;

public class CommentController extends ApiClient {

    public kotlin.Lazy<RepositoryBridge> commentService = org.koin.java.KoinJavaComponent.inject(RepositoryBridge.class);

    public CommentController(Activity activity) {
        super(activity);
    }

    public CommentController(Fragment fragment) {
        super(fragment);
    }

    /**
     * movie_id, sort=DSC and reply_only are always sent. comment_id is sent whenever commentId is
     * non-zero, so negative values go out too, while comment_reply_id needs a positive value.
     * Example: movieId 5, commentId 0, commentReplyId 3 and replyOnly true give
     * ...?movie_id=5&sort=DSC&reply_only=1&comment_reply_id=3.
     */
    public void loadComments(long movieId, long commentId, long commentReplyId,
                             boolean replyOnly, final AsyncCallback<CommentListItem> callback) {

        Uri.Builder buffer = StringHelper.appendToUriBuilder(
                new StringBuilder(), ServiceUrls.viewAppUrl, "api/v3/comment/list"
        );

        buffer.appendQueryParameter("movie_id", Long.toString(movieId));
        buffer.appendQueryParameter("sort", "DSC");
        buffer.appendQueryParameter("reply_only", Integer.toString(replyOnly ? 1 : 0));
        if (commentId != 0) {
            buffer.appendQueryParameter("comment_id", Long.toString(commentId));
        }
        if (commentReplyId > 0) {
            buffer.appendQueryParameter("comment_reply_id", Long.toString(commentReplyId));
        }

        String url = buffer.build().toString();

        // The transformer's cast below relies on the response arriving as this resultType.
        callback.resultType = CommentListItem.class;
        callback.transformer = new ResultTransformer() {
            @Override
            public Object transform(Object in, Bundle extra) {
                CommentListItem list = (CommentListItem) in;
                // A null response is returned unchanged.
                if (list != null) {
                    list.updateItems();
                }
                return list;
            }
        };

        joinNetworkQueue(apiRequest(1, url, callback));
    }

}
