/*
 * Handles the choices of a comment's context menu, using the index the dialog passes in. It covers
 * opening the author's profile and deleting the comment after confirmation. It also covers
 * reporting or logging in, blacklisting or un-blacklisting the author, and opening a reply. The
 * last choices add or remove the author as moderator and open a messenger with a given user. Each
 * choice works on the fragment, the row view and the comment captured at construction, and network
 * results return through the callbacks in this package.
 */
package app.comment.actions;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import kotlin.Unit;

import app.ConfirmationHelper;
import app.account.DeviceUtils;
import app.account.MessengerLauncher;
import app.api.controller.ApiClient;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment.UserHolder;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.report.ReportActivity;

public class CommentMenuClickListener implements DialogInterface.OnClickListener {
    public final View view;
    public final CommentItem comment;
    public final VideoCommentFragment fragment;
    /**
     * User id handed to the messenger in choice 8. It is kept separate from the comment's own
     * user.
     */
    public final long targetUserId;

    public CommentMenuClickListener(VideoCommentFragment paramVideoCommentFragment, View paramView, CommentItem paramCommentItem, long paramLong) {
        this.fragment = paramVideoCommentFragment;
        this.view = paramView;
        this.comment = paramCommentItem;
        this.targetUserId = paramLong;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int inc) {
        String defaultUserKeyId = null;
        // Indices map to fixed actions: 0 profile, 1 delete, 2 report, 3 and 4 blacklist changes,
        // 5 reply, 6 and 7 moderator changes, 8 messenger. Any other index does nothing.
        switch (inc) {
            case 0:
                {
                    FragmentActivity activity = this.fragment.getActivity();
                    // Without an attached activity nothing happens. Inside the player the profile
                    // opens from the row view's user data.
                    if (activity != null) {
                        if (activity instanceof VideoPlayerActivity) {
                            UserHolder.openUserDetail(this.view, this.fragment.getActivity());
                            break;
                        }
                        // In the reply screen the profile cannot open here, so the tagged user's
                        // id is put on the activity's result intent. The keyboard is then hidden
                        // and back is pressed, leaving it to the caller to open the profile.
                        if (activity instanceof VideoReplyCommentActivity) {
                            Object tag = this.view.getTag(R.id.tag_user);
                            if (tag != null && tag instanceof User) {
                                VideoReplyCommentActivity videoReplyCommentActivity = (VideoReplyCommentActivity) activity;
                                long l = ((User) tag).getUserId();
                                DeviceUtils.hideKeyboard(videoReplyCommentActivity);
                                videoReplyCommentActivity.resultIntent.putExtra("result_push_user_profile", true);
                                videoReplyCommentActivity.resultIntent.putExtra("result_user_id", l);
                                videoReplyCommentActivity.onBackPressed();
                            }
                        }
                    }
                    break;
                }
            case 1:
                // Deletion only starts after the user accepts the confirmation dialog.
                ConfirmationHelper.confirm(this.fragment.getActivity(), R.string.message_confirm_delete_comment,
                        new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommentMenuClickListener listener = CommentMenuClickListener.this;
                        VideoCommentFragment videoCommentFragment = listener.fragment;
                        CommentItem commentItem = listener.comment;
                        ApiClient apiClient = videoCommentFragment.commentApi;
                        long movieId = videoCommentFragment.movieId;
                        // The callback keeps the comment being deleted, because its list update is
                        // driven by that item rather than by the response.
                        CommentDeleteCallback callback = new CommentDeleteCallback(videoCommentFragment, new CommentItem[0], commentItem);
                        String url = ServiceUrls.API_BASE_URL + "api/v3/comment/del";
                        HashMap<String, String> map = new HashMap<>();
                        map.put("movie_id", Long.toString(movieId));
                        map.put("comment_id", Long.toString(commentItem.getCommentId()));
                        // comment_reply_id is sent only when the reply id is positive, so a
                        // top-level comment with reply id 0 omits it.
                        if (commentItem.getCommentReplyId() > 0L) {
                            map.put("comment_reply_id", Long.toString(commentItem.getCommentReplyId()));
                        }
                        apiClient.enqueue(apiClient.createRequest(2, url, map, callback));
                    }
                }, null);
                break;
            case 2:
                // When VideoPrefs.isAutoPlayEnabled() returns true, the report screen opens with
                // kind 1 and the comment and reply ids; otherwise the login screen opens.
                if (VideoPrefs.isAutoPlayEnabled()) {
                    Fragment reportFragment = this.fragment;
                    CommentItem reportComment = this.comment;
                    ReportActivity.start(reportFragment.getActivity(), 1, reportComment.getCommentId(), reportComment.getCommentReplyId());
                    break;
                }
                LoginActivity.start(this.fragment.getActivity());
                break;
            case 3:
                {
                    VideoCommentFragment videoCommentFragment = this.fragment;
                    CommentItem commentItem = this.comment;
                    // With no movie loaded the channel id passed to the helper is null, because
                    // defaultUserKeyId is never reassigned.
                    String channelId = videoCommentFragment.hasMovie() ? videoCommentFragment.movie.getUserKeyId() : defaultUserKeyId;
                    videoCommentFragment.commentHelper.addToBlacklist(channelId, commentItem.getUser(),
                            new CommentRestoreCallback(videoCommentFragment, new Unit[0], commentItem));
                    break;
                }
            case 4:
                {
                    VideoCommentFragment videoCommentFragment = this.fragment;
                    CommentItem commentItem = this.comment;
                    // Same channel lookup as choice 3, with CommentRestoreOtherCallback to clear
                    // the comment's restore flag on success.
                    String channelId = videoCommentFragment.hasMovie() ? videoCommentFragment.movie.getUserKeyId() : defaultUserKeyId;
                    videoCommentFragment.commentHelper.removeFromBlacklist(channelId, commentItem.getUser(),
                            new CommentRestoreOtherCallback(videoCommentFragment, new Unit[0], commentItem));
                    break;
                }
            case 5:
                {
                    // The reply opens 500 ms later through the fragment view's handler. It is
                    // skipped when the fragment has no view.
                    View view = this.fragment.getView();
                    if (view != null) {
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CommentMenuClickListener.this.fragment.openReply(CommentMenuClickListener.this.comment, true);
                            }
                        }, 500L);
                    }
                    break;
                }
            case 6:
                {
                    // Moderator changes need the movie's user id, so they are skipped until a
                    // movie is set.
                    if (fragment.movie == null) {
                        break;
                    }
                    fragment.viewHelper.addModerator(
                            comment.getUserId(),
                            this.fragment.movie.getUserId(),
                            new ModeratorUpdateCallback(this.fragment)
                    );
                    break;
                }
            case 7:
                {
                    if (fragment.movie == null) {
                        break;
                    }
                    // Removal reports through ModeratorCallback, while adding in choice 6 uses
                    // ModeratorUpdateCallback.
                    fragment.viewHelper.removeModerator(
                            comment.getUserId(),
                            this.fragment.movie.getUserId(),
                            new ModeratorCallback(this.fragment)
                    );
                    break;
                }
            case 8:
                MessengerLauncher.openMessenger(fragment.getActivity(), targetUserId);
                break;
            default:
                break;
        }
    }
}
