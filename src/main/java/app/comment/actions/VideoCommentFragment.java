/*
 * Shows the comments of one movie in a recycler list, either as the top-level comment feed or,
 * when a parent comment id above zero arrives in the arguments, as a single reply thread. Pages
 * are requested through loadComments, whose callback merges them into the comments field (appended
 * in feed mode, inserted just after the parent in thread mode) and then calls dismissLoading,
 * which rebuilds every adapter row from that list. createViewHolder and bindViewHolder map
 * ViewType ordinals to holders; binding the load-more row in feed mode starts the next page, while
 * the loading and allLoaded flags keep requests from overlapping or repeating. onClick dispatches
 * by view id and reads the tags set during binding to open a comment menu, a reply screen or a
 * stamp group. A flow pipeline started in onCreate, and cancelled in onDestroy, plus an observer
 * on the view model's comments registered in onViewCreated, feed comment events in from outside
 * the paging path.
 */
package app.comment.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import app.domain.sync.CommentEvent;
import messaging.content.MessageContent;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.network.cache.MovieCache;
import app.callback.AsyncCallback;
import app.api.controller.BlacklistController;
import app.api.controller.CommentController;
import app.api.controller.ModeratorRequest;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRecyclerFragment;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.MoreLoadingHolder;
import app.chat.viewholder.SystemMessageViewHolder;
import app.fenronor.video.listeners.PlayItemFactory;
import app.account.AnalyticsUtil;
import app.account.ColorPalette;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.strings.StringHelper;
import app.dialog.ListItemDialog;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;


/**
 * Hosted by either VideoPlayerActivity or VideoReplyCommentActivity. isModerator,
 * getMoviePermission, openReply and onYellSelected branch on which of the two is the host; with
 * any other host, the first two fall back to the play page and the last two do nothing.
 */
public class VideoCommentFragment extends BaseRecyclerFragment implements View.OnClickListener {

    /**
     * Each reply row starts with 15 as both shownCount and limitCount, and dismissLoading raises
     * limitCount to 30 on the last reply listed under each parent. These values are only handed to
     * setVerticalPadding.
     */
    static final int REPLY_FIRST_COUNT = 15;
    static final int REPLY_ADDITIONAL_COUNT = 30;

    /**
     * Resolved once, when the class is initialised, through AppContext rather than through a
     * fragment context.
     */
    public static final String title = AppContext.getString(R.string.comment);

    static {
        DisplayUtil.dpToPx(15.0F);
    }

    /**
     * Each row stores ordinal() as its viewType, and both createViewHolder and bindViewHolder turn
     * it back with values()[viewType]. Reordering or inserting constants therefore changes the
     * number that every RowItem carries.
     */
    public enum ViewType {
        COMMENT,            //コメント
        COMMENT_MORE,       //コメント もっと見る
        COMMENT_REPLY,      //リプライ
        COMMENT_REPLY_MORE, //リプライ もっと見る
        COMMENT_EMPTY,      //空状態
        COMMENT_DIVIDER,
        CHAT_FRAME_SYSTEM,
    }

    /**
     * Resolved through Koin on the first getValue(). onCreate reaches it only when a cached movie
     * is found, while onViewCreated always does.
     */
    public Lazy<VideoCommentViewModel> viewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, VideoCommentViewModel.class);
    /**
     * The list's source of truth: dismissLoading rebuilds every adapter row from it. In feed mode
     * each parent is followed by its replies in server order. In thread mode the entry at index 0
     * stays put, and each later page is inserted from index 1, ahead of the replies already held.
     */
    public ArrayList<CommentItem> comments;
    /**
     * Shared row objects created once in onCreate and re-added on every rebuild instead of being
     * allocated each time.
     */
    public MoreItem moreItem;
    public EmptyHolder.EmptyItem emptyItem;
    public DividerHolder.DividerItem dividerItem;
    /**
     * Both ids come from the fragment arguments and stay 0 when the arguments are missing, which
     * leaves the fragment in feed mode.
     */
    public long movieId;
    public long parentCommentId; //コメントID
    /**
     * Starts as an empty list in onCreate and is replaced by the play page's ids when a page is
     * available.
     */
    public ArrayList<Long> blacklistIds;
    public Movie movie;
    public CommentController commentApi;
    public BlacklistController commentHelper;
    public ModeratorRequest viewHelper;
    /**
     * Set when a page comes back empty or is flagged as the last one. Only canRefresh clears it,
     * so after that no further loadComments request is sent.
     */
    public boolean allLoaded;
    /**
     * Ensures that dismissLoading posts PlayerLaunchTask at most once for each fragment instance.
     */
    public boolean initialLoadScheduled;
    /**
     * True from the moment a request is sent until its callback runs. It blocks overlapping
     * loadComments calls, and in thread mode it makes dismissLoading show the spinner row in place
     * of the reply-more row.
     */
    public boolean loading;
    /** Set once the comment tab has been selected in the player's pager. */
    public boolean tabSelected;
    /**
     * Set when a comment was added or deleted here; the reply screen reports it back to the player
     * when it closes.
     */
    public boolean dataChanged;
    /**
     * Collection runs in the view model's scope rather than the fragment's, so onDestroy must
     * cancel this job to stop it.
     */
    private kotlinx.coroutines.Job commentJob;

    public final boolean hasMovie() {
        return movie != null;
    }

    /**
     * Gates both the reply button on comment rows and the reply entry of the comment menu. It is
     * false while no permission object is known.
     */
    public final boolean hasVideoPermission() {
        return getMoviePermission() != null && getMoviePermission().getHasVideoPermission();
    }

    /**
     * Inside the reply screen the activity's own flag decides. Elsewhere the play page decides,
     * and the result is false when there is no page.
     */
    public final boolean isModerator() {
        if (getActivity() instanceof VideoReplyCommentActivity) {
            return ((VideoReplyCommentActivity) getActivity()).isModerator;
        }

        return getMoviePlayPage() != null && getMoviePlayPage().isMeModerator();
    }

    /**
     * Any user for whom VideoPrefs.hasBitrate returns true is never treated as blacklisted here;
     * otherwise the result is membership in blacklistIds. Binding calls this on every pass, so a
     * changed list shows on the next rebind.
     */
    public final boolean isBlacklisted(long userId) {
        return !VideoPrefs.hasBitrate(userId) && blacklistIds.contains(userId);
    }

    /**
     * Thread mode needs a positive parent id. The argument defaults to 0, so a missing id means
     * feed mode.
     */
    public final boolean isReplyMode() {
        return parentCommentId > 0;
    }

    @Override
    public void refresh() {
        // Re-reads the movie before reloading so that the rebuilt rows use the current movie's
        // owner and special flag.
        movie = getMovie();
        canRefresh();
    }

    @Override
    public boolean canRefresh() {
        // Clearing first also resets the paging cursor: with an empty list, loadComments sends id
        // 0 in both modes. The method always returns false.
        comments.clear();
        allLoaded = false;
        loadComments();
        return false;
    }

    @Override
    public void onTabSelected() {
        // Only ever set to true here. The analytics event is sent on every selection, not just the
        // first.
        tabSelected = true;
        Bundle bundle = new Bundle();
        bundle.putString("tab_name", "comment");
        AnalyticsUtil.sendEvent("movie_page_tab_select", bundle);
    }

    /**
     * Routes a yell to the host's view model. The player screen sends the message and the yell
     * together. The reply screen builds a play item tied to the thread's parent id.
     */
    @Override
    public void onYellSelected(String message, YellItem yellItem, boolean fromInput) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity instanceof VideoPlayerActivity) {
            org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(activity, VideoPlayerViewModel.class).sendMessageWithYell(message, yellItem);
        }
        else if (activity instanceof VideoReplyCommentActivity) {
            VideoReplyCommentViewModel replyCommentViewModel = org.koin.androidx.viewmodel.compat.ViewModelCompat.getViewModel(activity, VideoReplyCommentViewModel.class);
            MessageContent playItem;
            Long replyId = replyCommentViewModel.getParentId();
            // Nothing is sent when the reply view model has no parent id or the factory returns
            // null. On this path the yellItem is not forwarded.
            if (replyId != null && (playItem = PlayItemFactory.buildPlayItem(replyCommentViewModel.getMovie(), message, null, null, replyId.longValue())) != null) {
                replyCommentViewModel.sendMessage(playItem);
            }
        }
    }

    /**
     * コメント一覧を表示する
     */
    @Override
    public void dismissLoading() {
        // Rebuilds the whole row list from comments and the permission state; it is called after
        // every load, after a restore tap and on view creation.
        removeLoadingView();

        adapter.items.clear();

        // Without chat permission, the list holds only one system message row, whatever comments
        // have been loaded.
        boolean hasPermission = getMoviePermission() != null && getMoviePermission().getHasChatPermission();
        if (!hasPermission) {
            Context context = getContext();
            MoviePlayPage data = getMoviePlayPage();

            // The text stays empty when there is no context or play page, or when the permission
            // is neither Ppv nor Subs; the system row then shows an empty string.
            String messageText = "";
            if (context != null && data != null) {
                MoviePlayPagePermission permission = data.getPermission();
                if (permission instanceof MoviePlayPagePermission.Ppv) {
                    messageText = context.getString(R.string.system_message_comment_ppv_only);
                } else if (permission instanceof MoviePlayPagePermission.Subs) {
                    MoviePlayPagePermission.Subs subsPermission = (MoviePlayPagePermission.Subs)permission;
                    if (subsPermission.isRequiredHigherPlan()) {
                        messageText = context.getString(R.string.system_message_comment_higher_plan_only);
                    } else {
                        messageText = context.getString(R.string.system_message_comment_member_only);
                    }
                }
            }
            adapter.items.add(new SystemMessageViewHolder.SystemMessageItem(ViewType.CHAT_FRAME_SYSTEM.ordinal(), messageText));
        }
        else if (comments.size() > 0) {
            // lastParentItem and replyCount describe the open group. tailIndex is the adapter
            // position just after that parent's row, where a reply-more row is inserted.
            CommentRowItem lastParentItem = null;
            ReplyItem lastReplyItem = null;
            int replyCount = 0;
            int tailIndex = 0; // 親コメントの直後
            for (CommentItem commentItem : comments) {
                // Null entries are skipped without closing the current group.
                if (commentItem == null) continue;
                if (commentItem.isReplay()) {
                    lastReplyItem = new ReplyItem(commentItem);
                    adapter.items.add(lastReplyItem);
                    replyCount++;
                } else {
                    // A divider goes in before every parent except the first, then the previous
                    // group is finished.
                    if (lastParentItem != null) {
                        adapter.items.add(dividerItem);
                        // A parent keeps rowFlags 20 only when no replies were listed under it.
                        if (replyCount > 0) lastParentItem.rowFlags = 0;
                        if (lastReplyItem != null) {
                            lastReplyItem.limitCount = REPLY_ADDITIONAL_COUNT;
                        }

                        // Worked example: the parent reports 5 replies and 2 are listed, so 5 - 2
                        // = 3. A ReplyMoreItem(3) is inserted at tailIndex, above those replies.
                        // With rows [P1, R1, R2, divider] and tailIndex 1, this gives [P1,
                        // More(3), R1, R2, divider].
                        long remainingRepliesCount = lastParentItem.comment.getCommentReplyCount() - replyCount;
                        if (remainingRepliesCount > 0) {
                            // 親コメントの直後
                            adapter.items.add(tailIndex, new ReplyMoreItem(remainingRepliesCount, lastParentItem.comment));
                        }
                    }

                    lastParentItem = new CommentRowItem(commentItem);
                    adapter.items.add(lastParentItem);
                    // Taken from the adapter's item count right after the parent is added, so it
                    // points at the slot directly below the parent row.
                    tailIndex = adapter.getItemCount();
                    replyCount = 0;
                }
            }
            // The last group has no following parent to close it, so it is finished here with no
            // divider.
            if (lastParentItem != null) {
                if (replyCount > 0) lastParentItem.rowFlags = 0;
                if (lastReplyItem != null) {
                    lastReplyItem.limitCount = REPLY_ADDITIONAL_COUNT;
                }

                long remainingRepliesCount = lastParentItem.comment.getCommentReplyCount() - replyCount;
                // Clamped to zero because, unlike in the loop, the row below can be added in
                // thread mode even when no replies remain to count.
                remainingRepliesCount = Math.max(remainingRepliesCount, 0);
                // In thread mode, while more pages remain, the row is added even with a count of
                // 0. It then serves as the tap target that loads further replies.
                if (remainingRepliesCount > 0 || isReplyMode() && !allLoaded) {
                    // 親コメントの直後
                    adapter.items.add(tailIndex, new ReplyMoreItem(remainingRepliesCount, lastParentItem.comment));
                }
            }

            // Thread mode with a request in flight swaps the reply-more row at tailIndex for the
            // spinner row. Feed mode appends the spinner at the end, and binding it fetches the
            // next page.
            if (!allLoaded) {
                if (isReplyMode()) {
                    if (loading) {
                        adapter.items.remove(tailIndex); adapter.items.add(tailIndex, this.moreItem);
                    }
                } else {
                    adapter.items.add(moreItem);
                }
            }

        } else {
            // Shown only when the user has chat permission and no comments are held.
            adapter.items.add(emptyItem);
        }

        notifyAdapterChanged();

        // An empty list closes the reply screen, including when the user lacks chat permission and
        // nothing was loaded.
        if (comments.size() <= 0) {
            ComponentActivity activity = getActivity();
            if (activity instanceof VideoReplyCommentActivity) {
                activity.onBackPressed();
            }
        }

        // new Handler() uses the calling thread's Looper. PlayerLaunchTask runs 1000 ms after the
        // first rebuild and is never scheduled again for this instance.
        if (!initialLoadScheduled) {
            initialLoadScheduled = true;
            new Handler().postDelayed(new PlayerLaunchTask(this), 1000);
        }
    }

    /**
     * 画面表示と連動して動く
     *
     * @param holder   ViewHolder
     * @param position position
     */
    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        // Row types come from the RowItem itself, so the holder casts below rely on
        // createViewHolder having built a matching holder for that ordinal.
        RowItem rowItem = adapter.items.get(position);
        switch (VideoCommentFragment.ViewType.values()[rowItem.viewType]) {
            case COMMENT: {
                CommentRowItem itemComment = (CommentRowItem) rowItem;
                // Blocked and special-movie state is recomputed on every bind, so blacklist or
                // movie changes show without rebuilding the rows.
                itemComment.isBlocked = isBlacklisted(itemComment.comment.getUserId());

                long movieUserId = 0;
                if (movie != null) movieUserId = movie.getUserId();

                itemComment.isSpecialMovie = movie != null && movie.isSpecial();

                boolean enableReply = hasVideoPermission();

                CommentViewHolder viewHolder = (CommentViewHolder) holder;
                final CommentItem item = itemComment.comment;
                // A row without a comment stops binding here and leaves the views untouched.
                if (item == null) {
                    break;
                }

                // onClick reads these tags back to build the comment menu. tag_boolean carries the
                // blocked state as computed at bind time.
                viewHolder.itemView.setTag(R.id.tag_user, item.createUser());
                viewHolder.itemView.setTag(R.id.tag_comment, item);
                viewHolder.itemView.setTag(R.id.tag_boolean, itemComment.isBlocked);

                viewHolder.replyLayout.setTag(R.id.tag_comment, item);
                // The reply button is tagged too, so that tapping it can find its comment.
                viewHolder.replyLayout.setVisibility(enableReply ? View.VISIBLE : View.GONE);

                // User id 0 hides the icon and clears the icon-view tag.
                if (item.getUserId() == 0) {
                    viewHolder.itemView.setTag(R.id.tag_user_icon_view, null);
                    viewHolder.userIconView.setVisibility(View.GONE);
                } else {
                    viewHolder.itemView.setTag(R.id.tag_user_icon_view, viewHolder.userIconView);
                    viewHolder.userIconView.setVisibility(View.VISIBLE);
                    ImageUtil.loadChannelIcon(viewHolder.userIconView, item.getIconFile());
                }

                int color = ColorPalette.INSTANCE.colorFor(item.getUserId(), item.getUserColor());
                viewHolder.userNameView.setText(item.getNickName());
                viewHolder.userNameView.setTextColor(color);
                viewHolder.dateView.setText(item.getTimeAgo());

                viewHolder.officialView.setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);
                viewHolder.freshView.setVisibility(item.isFresh() ? View.VISIBLE : View.GONE);
                viewHolder.warnedView.setVisibility(item.isWarned() ? View.VISIBLE : View.GONE);
                viewHolder.moderatorView.setVisibility(item.isModerator() ? View.VISIBLE : View.GONE);
                // The premium badge shows for premium users unless they hid it; on a special movie
                // it shows even when hidden.
                if (item.isPremium() && (!item.isPremiumHidden() || itemComment.isSpecialMovie)) {
                    viewHolder.premiumView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.premiumView.setVisibility(View.GONE);
                }
                // Yell, message and stamp views are hidden first because holders are recycled, and
                // only the parts this comment uses are shown again.
                viewHolder.yellLayout.setVisibility(View.GONE);

                viewHolder.messageView.setVisibility(View.GONE);
                viewHolder.stampView.setVisibility(View.GONE);

                if (item.isStamp()) {
                    viewHolder.stampView.setTag(R.id.tag_item, item.getStamp());
                    viewHolder.stampView.setVisibility(View.VISIBLE);
                    ImageUtil.loadImage(viewHolder.stampView, item.getStamp().getImageUrl(), 0);
                } else {
                    viewHolder.messageView.setVisibility(View.VISIBLE);
                    viewHolder.messageView.setText(item.getComment());
                    if (item.isYell()) {
                        viewHolder.yellLayout.setVisibility(View.VISIBLE);
                        ImageUtil.loadImage(viewHolder.yellIconView, item.getYell().getImageUrl(), 0);
                        String yellTypeString = CoroutineUtils.joinYells(item.getYell().getYells());
                        viewHolder.yellTextView.setText(yellTypeString);
                    }
                }

                // Muted or blocked comments are dimmed to 0.2 and their content is replaced with
                // the mute notice. Once a tap in onClick sets the restore flag, they show normally
                // at full alpha.
                if (item.isMessageMute() || itemComment.isBlocked) {
                    if (item.isRestore()) {
                        viewHolder.itemView.setAlpha(1.0F);
                    } else {
                        viewHolder.itemView.setAlpha(0.2F);
                        viewHolder.stampView.setVisibility(View.GONE);
                        viewHolder.messageView.setVisibility(View.VISIBLE);
                        viewHolder.messageView.setText(R.string.mute_comment_system_message);
                    }
                } else {
                    viewHolder.itemView.setAlpha(1.0F);
                }

                // rowFlags is 20, or 0 when dismissLoading found replies under this parent.
                viewHolder.setVerticalPadding(itemComment.rowId, itemComment.rowFlags);
                break;
            }
            case COMMENT_MORE: {
                // Infinite scroll: binding the spinner row in feed mode requests the next page.
                // loadComments ignores the call while loading or once allLoaded is set, so
                // repeated binds send no duplicate requests.
                if (!isReplyMode()) {
                    loadComments();
                }
                break;
            }
            case COMMENT_REPLY: {
                ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
                ReplyItem itemReply = (ReplyItem) rowItem;
                // Same per-bind state as a parent row; ReplyViewHolder.showItem does the view
                // work.
                itemReply.isBlocked = isBlacklisted(itemReply.comment.getUserId());

                long movieUserId = 0;
                if (movie != null) {
                    movieUserId = movie.getUserId();
                }

                itemReply.isSpecialMovie = movie != null && movie.isSpecial();

                viewHolder.showItem(itemReply);
                break;
            }
            case COMMENT_REPLY_MORE: {
                ReplyMoreViewHolder itemHolder = (ReplyMoreViewHolder) holder;

                ReplyMoreItem item = (ReplyMoreItem) rowItem;
                // The count is the number of replies not yet listed, as worked out in
                // dismissLoading.
                itemHolder.replyMoreCountView.setText(CoroutineUtils.formatCount(item.replyCount));

                // onClick reads this tag to open the thread for this parent.
                itemHolder.itemView.setTag(R.id.tag_comment, item.commentItem);

                break;
            }
            case COMMENT_EMPTY: {
                // The empty holder is bound with this fragment as its second argument.
                EmptyHolder.EmptyItem itemEmpty = (EmptyHolder.EmptyItem) rowItem;
                ((EmptyHolder) holder).bind(itemEmpty, this);
                break;
            }
            case COMMENT_DIVIDER:
                break;
            case CHAT_FRAME_SYSTEM: {
                SystemMessageViewHolder.SystemMessageItem systemMessageItem = (SystemMessageViewHolder.SystemMessageItem) rowItem;
                SystemMessageViewHolder systemHolder = (SystemMessageViewHolder) holder;
                systemHolder.bind(systemMessageItem, false);
                break;
            }
        }
    }

    /**
     * 画面表示と連動して動く
     * ViewHolderのレイアウト作成
     *
     * @param viewGroup ViewGroup
     * @param viewType  viewType
     * @return BaseRowHolder
     */
    @Override
    public BaseRowHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRowHolder baseRowHolder;
        // Comment, reply and reply-more holders register this fragment as their click listener;
        // onClick tells them apart by view id.
        switch (VideoCommentFragment.ViewType.values()[viewType]) {
            case COMMENT: {
                final CommentViewHolder viewHolder = new CommentViewHolder(viewGroup);
                // Three click targets on a comment row: the row itself opens the menu, the reply
                // button opens the thread, and the stamp opens its stamp group.
                viewHolder.itemView.setOnClickListener(this);
                viewHolder.replyLayout.setOnClickListener(this);
                viewHolder.stampView.setOnClickListener(this);
                baseRowHolder = viewHolder;
                break;
            }
            case COMMENT_MORE: {
                baseRowHolder = new MoreLoadingHolder(viewGroup);
                break;
            }
            case COMMENT_REPLY: {
                ReplyViewHolder viewHolder = new ReplyViewHolder(viewGroup);
                viewHolder.itemView.setOnClickListener(this);
                viewHolder.stampView.setOnClickListener(this);
                baseRowHolder = viewHolder;
                break;
            }
            case COMMENT_REPLY_MORE: {
                ReplyMoreViewHolder viewHolder = new ReplyMoreViewHolder(viewGroup);
                viewHolder.itemView.setOnClickListener(this);
                baseRowHolder = viewHolder;
                break;
            }
            case COMMENT_EMPTY: {
                baseRowHolder = new EmptyHolder(viewGroup);
                break;
            }
            case COMMENT_DIVIDER: {
                baseRowHolder = new DividerHolder(viewGroup);
                break;
            }
            case CHAT_FRAME_SYSTEM: {
                baseRowHolder = new SystemMessageViewHolder(viewGroup);
                break;
            }
            // Every ViewType constant has a case, so this branch is not reached; an out-of-range
            // viewType fails at the values() index instead.
            default: {
                baseRowHolder = null;
                break;
            }
        }
        return baseRowHolder;
    }

    /**
     * クリックイベント
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        // Repeated taps that ViewUtil.isRapidClick reports are dropped before any branch runs.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.row_comment: {
                DeviceUtils.hideKeyboard(getActivity());
                // The menu needs the movie for the owner and publisher checks, so nothing opens
                // without one.
                if (movie == null) break;

                Object userTag = view.getTag(R.id.tag_user);
                Object commentTag = view.getTag(R.id.tag_comment);

                User user = userTag != null && userTag instanceof User ? (User) userTag : null;
                CommentItem commentItem = commentTag != null && commentTag instanceof CommentItem ? (CommentItem) commentTag : null;

                Object blockedTag = view.getTag(R.id.tag_boolean);
                boolean isBlocked = blockedTag != null && blockedTag instanceof Boolean ? (Boolean) blockedTag : false;

                if (user == null || commentItem == null) {
                    break;
                }
                // On a dimmed row, the first tap only restores the comment and rebuilds the list;
                // a later tap opens the menu.
                if ((commentItem.isMessageMute() || isBlocked) && !commentItem.isRestore()) {
                    commentItem.setIsRestore(true);
                    dismissLoading();
                    break;
                }

                long userId = user.getUserId();
                // Ids of zero or below count as anonymous, which removes the user-page entry and
                // the blacklist and moderator entries.
                boolean isAnonymousUser = userId <= 0;
                boolean isBlockedUser = VideoPrefs.hasBitrate(userId);

                boolean isMe = movie.isMe();
                boolean isMoviePublisher = movie.getUserId() == userId;

                // The integers passed to addItem are the action ids that CommentMenuClickListener
                // receives; the string resources name each action.
                ListItemDialog dialog = new ListItemDialog(getActivity());
                dialog.title = user.nameUserKey();
                if (!isAnonymousUser) dialog.addItem(0, R.string.move_user);

                if (hasVideoPermission()) {
                    dialog.addItem(5, R.string.reply_comment_detail);
                }

                // Delete is offered when hasBitrate holds for the user, when the movie belongs to
                // the viewer, or to moderators.
                if (isBlockedUser || isMe || isModerator()) {
                    dialog.addItem(1, R.string.delete_comment);
                }

                // Blacklist entries are never offered for the movie's publisher. Moderator entries
                // appear only on the viewer's own movie, toggled on the user's current moderator
                // flag.
                if (!(isBlockedUser || isAnonymousUser)) {
                    if (!isMoviePublisher) { //配信者
                        if (user.isBlackList()) { //既にブラックリスト
                            dialog.addItem(4, R.string.black_list_cancel);
                        } else {
                            dialog.addItem(3, R.string.black_list_add);
                        }
                    }
                    if (isMe) { //自分の配信
                        if (user.isModerator()) {
                            dialog.addItem(7, R.string.delete_moderator);
                        } else {
                            dialog.addItem(6, R.string.add_moderator);
                        }
                    }
                }

                // Report and send-message are withheld from users for whom VideoPrefs.hasBitrate
                // returns true.
                if (!isBlockedUser) {
                    dialog.addItem(2, R.string.report_comment);
                    dialog.addItem(8, R.string.send_message);
                }

                // The listener receives the tapped view, comment and user id so that it can act on
                // the chosen entry.
                dialog.listener = new  CommentMenuClickListener(this, view, commentItem, userId);
                dialog.show();
                break;
            }
            case R.id.comment_layout_reply: {
                Object commentTag = view.getTag(R.id.tag_comment);
                CommentItem commentItem = commentTag != null && commentTag instanceof CommentItem ? (CommentItem) commentTag : null;
                if (commentItem == null) {
                    break;
                }
                // This view's id is comment_layout_reply, so showKeyboard is true and the reply
                // screen opens ready for input.
                openReply(commentItem, view.getId() != R.id.row_comment_reply_more);
                break;
            }
            case R.id.row_comment_reply_more: {
                // In thread mode this row loads more replies instead. loadComments sets loading
                // before the rebuild, so dismissLoading swaps this row for the spinner. If a load
                // is already running or all pages are in, only the rebuild happens.
                if (isReplyMode()) {
                    loadComments();
                    dismissLoading();
                    break;
                }
                Object commentTag = view.getTag(R.id.tag_comment);
                CommentItem commentItem = commentTag != null && commentTag instanceof CommentItem ? (CommentItem) commentTag : null;
                if (commentItem == null) {
                    break;
                }
                // Here the id equals row_comment_reply_more, so showKeyboard is false: the thread
                // opens for reading.
                openReply(commentItem, view.getId() != R.id.row_comment_reply_more);
                break;
            }
            case R.id.comment_stamp: {
                // Rows without a StampItem tag are ignored.
                StampItem item = ViewUtil.getViewTag(view, R.id.tag_item, StampItem.class);
                if (item == null) break;

                VideoPlayerActivity.openStampGroup(getActivity(), item.getGroupId());
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each controller is built with this fragment.
        commentApi = new CommentController(this);
        commentHelper = new BlacklistController(this);
        viewHelper = new ModeratorRequest(this);
        comments = new ArrayList<>();
        moreItem = new MoreItem();

        emptyItem = new EmptyHolder.EmptyItem(ViewType.COMMENT_EMPTY.ordinal(), R.drawable.img_empty_playpage_comment_01, R.string.message_empty_comment);
        dividerItem = new DividerHolder.DividerItem(ViewType.COMMENT_DIVIDER.ordinal());

        allLoaded = false;

        // The movie comes only from MovieCache. If it is not cached, movie stays null and no
        // comment flow is started.
        Bundle args = getArguments();
        if (args != null) {
            movieId = args.getLong("extra_movie_id");
            parentCommentId = args.getLong("extra_parent_comment_id");
            movie = MovieCache.getInstance().getMovie(movieId);
        }

        if (movie != null) {
            VideoCommentViewModel viewModel = this.viewModel.getValue();
            Movie movie = this.movie;
            long parentCommentId = this.parentCommentId;
            // The repository flow passes through MovieFilteredCommentFlow with the movie, then
            // CommentEnvelopeMapFlow, then ThreadFilteredCommentFlow with the parent id (0 in feed
            // mode), and each result goes to CommentLegacyConverter.
            kotlinx.coroutines.flow.Flow<CommentEvent> upstream = viewModel.getCommentRepository().getCommentFlow();
            MovieFilteredCommentFlow movieFlow = new MovieFilteredCommentFlow(upstream, movie);
            CommentEnvelopeMapFlow mappedFlow = new CommentEnvelopeMapFlow(movieFlow);
            ThreadFilteredCommentFlow threadFlow = new ThreadFilteredCommentFlow(mappedFlow, parentCommentId);
            CommentLegacyConverter converter = new CommentLegacyConverter(viewModel, null);
            // この動画・スレッドのコメントをViewModelのスコープで購読する
            commentJob = kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(threadFlow, converter), androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel));
        }

        blacklistIds = new ArrayList<>();
        // Reads the play page once at creation, so later changes to the page's blacklist are not
        // copied in.
        MoviePlayPage data = getMoviePlayPage();
        if (data != null) {
            blacklistIds = data.getBlacklistIds();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the collection launched in the view model scope so that it does not
        // outlive this fragment.
        if (commentJob != null) {
            commentJob.cancel(null);
            commentJob = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);

        // When comments survived from an earlier view, the rows are rebuilt at once without a
        // request; otherwise the first page is fetched.
        if (comments.size() > 0) {
            dismissLoading();
        } else {
            loadComments();
        }
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observes through the view lifecycle owner, so the observer goes away with the view
        // rather than the fragment.
        viewModel.getValue().getComments().observe(getViewLifecycleOwner(), "VideoCommentFragment", new CommentAddObserver(this));
    }

    /**
     * From the player, this starts the reply screen. Inside the reply screen it only inserts text
     * into the input.
     */
    public final void openReply(CommentItem item, boolean showKeyboard) {
        androidx.fragment.app.FragmentActivity activity = getActivity();
        if (activity == null) return;

        // Replying to a reply prefills the replied user's nickname followed by a space; a parent
        // comment gets null.
        String inputPreFill = item.isReplay() ? item.getNickName() + " " : null;
        if (activity instanceof VideoPlayerActivity) {
            androidx.fragment.app.FragmentActivity context = getActivity();
            final long movieId = VideoCommentFragment.this.movieId;
            final long commentId = item.getCommentId();
            final boolean isModerator = VideoCommentFragment.this.isModerator();
            final MoviePlayPagePermission permission = VideoCommentFragment.this.getMoviePermission();
            // The playing state is read before the player is paused below, so the reply screen
            // learns whether playback was running.
            boolean sync = ((VideoPlayerActivity) activity).playerView.isPlaying();

            if (context != null) {
                Intent intent = new Intent();
                androidx.fragment.app.FragmentActivity activity2 = context;
                intent.setClass(activity2, VideoReplyCommentActivity.class);
                intent.putExtra("extra_movie_id", movieId);
                intent.putExtra("extra_comment_id", commentId);
                intent.putExtra("extra_input_pre_fill", inputPreFill);
                intent.putExtra("extra_show_keyboard", showKeyboard);
                intent.putExtra("extra_is_playing", sync);
                intent.putExtra("extra_is_moderator", isModerator);
                intent.putExtra("extra_permission", permission);
                // Started from the activity with request code 261, so the result goes to the
                // player activity and not to this fragment.
                activity2.startActivityForResult(intent, 261);
                activity2.overridePendingTransition(0, 0);
                // Playback is paused only after the reply screen has been launched.
                VideoPlayerActivity.setPlayingState(activity2, false);
            }
        }
        else if (activity instanceof VideoReplyCommentActivity) {
            ((VideoReplyCommentActivity) activity).insertText(inputPreFill);
        }
    }

    /**
     * The reply screen supplies its own permission. Elsewhere the play page's permission is used,
     * and the result is null without a page.
     */
    public final MoviePlayPagePermission getMoviePermission() {
        if (getActivity() instanceof VideoReplyCommentActivity) {
            return ((VideoReplyCommentActivity) getActivity()).playPermission;
        }

        return getMoviePlayPage() != null ? getMoviePlayPage().getPermission() : null;
    }

    /**
     * コメントを取得する
     */
    public final void loadComments() {
        // Single gate for every page request: a call while a request is in flight or after the
        // last page returns without effect.
        if (allLoaded || loading) return;

        loading = true;

        long id = 0;
        if (isReplyMode()) {
            // Thread cursor: the reply id at index 1, the reply directly after the parent slot. It
            // is used only when the list holds more than one item; otherwise 0.
            if (comments != null && comments.size() > 1) id = comments.get(1).getCommentReplyId();
            commentApi.loadComments(movieId, parentCommentId, id, true, commentCallback);
        } else {
            // Feed cursor: the comment id of the last entry, so each page continues after what is
            // shown; 0 for the first page.
            if (comments != null && comments.size() > 0) id = comments.get(comments.size() - 1).getCommentId();
            commentApi.loadComments(movieId, id, 0, false, commentCallback);
        }
    }

    /**
     * Shared by every loadComments call; each response updates the list and the flags, then
     * rebuilds the rows.
     */
    public AsyncCallback<CommentListItem> commentCallback = new AsyncCallback<CommentListItem>(new CommentListItem[0]) {
        @Override
        public void onSuccess(CommentListItem result) {
            loading = false;

            List<CommentItem> data = result.getComments();

            // A null or empty page marks everything as loaded, and nothing is merged.
            if (data == null || data.size() <= 0) {
                allLoaded = true;
            }

            if (!allLoaded) {
                int index = 0;
                if (isReplyMode()) {
                    // Replies go in from index 1 when the list has entries, or from 0 when it is
                    // empty, keeping the batch's own order. For example, with [P, R5, R6] and a
                    // batch [R3, R4], the list becomes [P, R3, R4, R5, R6].
                    index = (comments.size() > 0) ? 1 : 0;
                    for (CommentItem commentItem : data) {
                        // Null items and items for which hasMessage is false are dropped in both
                        // modes.
                        if (commentItem == null || !commentItem.hasMessage()) continue;
                        comments.add(index, commentItem);
                        index++;
                    }
                } else {
                    for (CommentItem commentItem : data) {
                        if (commentItem == null || !commentItem.hasMessage()) continue;
                        comments.add(commentItem);
                    }
                }

                // The server can flag a non-empty page as the last one, which saves the extra
                // empty request.
                if (result.isLastCount()) {
                    allLoaded = true;
                }
            }

            // The rows are always rebuilt, so an empty or final page also removes the spinner row.
            dismissLoading();
        }

        @Override
        public void onError(FenronorErrorException error) {
            // loading is cleared after onLoadError, and allLoaded is left as it was, so a later
            // loadComments call can retry the same cursor.
            VideoCommentFragment.this.onLoadError(error);
            loading = false;
        }
    };

    /**
     * The spinner row. It is bound to MoreLoadingHolder, and binding it in feed mode requests the
     * next page.
     */
    public static class MoreItem extends RowItem {
        public MoreItem() {
            super(VideoCommentFragment.ViewType.COMMENT_MORE.ordinal());
        }
    }

    /**
     * Holds the views of a row_comment layout; bindViewHolder fills them and createViewHolder
     * wires the click targets.
     */
    public static class CommentViewHolder extends BaseRowHolder {
        public ImageView userIconView;
        public TextView userNameView;
        public View officialView;
        public View premiumView;
        public TextView dateView;
        public View freshView;
        public View warnedView;
        public View replyLayout;
        public View yellLayout;
        public View moderatorView;
        public ImageView stampView;
        public TextView messageView;
        public ImageView yellIconView;
        public TextView yellTextView;

        public CommentViewHolder(ViewGroup viewGroup) {
            super(StringHelper.inflateView(viewGroup, R.layout.row_comment, viewGroup, false));
            userIconView = itemView.findViewById(R.id.comment_image_user_icon);
            userNameView = itemView.findViewById(R.id.comment_text_user_name);
            officialView = itemView.findViewById(R.id.comment_image_official);
            premiumView = itemView.findViewById(R.id.comment_image_premium);
            dateView = itemView.findViewById(R.id.comment_text_date);
            freshView = itemView.findViewById(R.id.comment_image_fresh);
            warnedView = itemView.findViewById(R.id.comment_image_warned);
            replyLayout = itemView.findViewById(R.id.comment_layout_reply);
            moderatorView = itemView.findViewById(R.id.comment_image_moderator);
            stampView = itemView.findViewById(R.id.comment_stamp);
            messageView = itemView.findViewById(R.id.comment_text_message);
            yellLayout = itemView.findViewById(R.id.comment_message_yell_layout);
            yellTextView = itemView.findViewById(R.id.comment_message_yell_text);
            yellIconView = itemView.findViewById(R.id.comment_message_yell_icon);
        }
    }

    /**
     * Row for a parent comment. rowId 30 and rowFlags 20 are passed to setVerticalPadding, and
     * dismissLoading sets rowFlags to 0 when replies are listed under this parent.
     */
    public static class CommentRowItem extends RowItem {

        public CommentItem comment;
        public boolean isBlocked;
        public boolean isSpecialMovie;

        public CommentRowItem(CommentItem comment) {
            super(VideoCommentFragment.ViewType.COMMENT.ordinal());
            this.comment = comment;
            this.rowId = 30;
            this.rowFlags = 20;
        }
    }

    /**
     * Holds the views of a row_comment_reply layout. It has no yell or reply-button views, and it
     * binds itself through showItem.
     */
    public static class ReplyViewHolder extends BaseRowHolder {
        public ImageView userIconView;
        public TextView userNameView;
        public View officialView;
        public TextView dateView;
        public View freshView;
        public View premiumView;
        public View warnedView;
        public View moderatorView;
        public TextView messageView;
        public ImageView stampView;

        public ReplyViewHolder(ViewGroup viewGroup) {
            super(StringHelper.inflateView(viewGroup, R.layout.row_comment_reply, viewGroup, false));
            userIconView = itemView.findViewById(R.id.comment_image_user_icon);
            userNameView = itemView.findViewById(R.id.comment_text_user_name);
            officialView = itemView.findViewById(R.id.comment_image_official);
            dateView = itemView.findViewById(R.id.comment_text_date);
            messageView = itemView.findViewById(R.id.comment_text_message);
            freshView = itemView.findViewById(R.id.comment_image_fresh);
            warnedView = itemView.findViewById(R.id.comment_image_warned);
            moderatorView = itemView.findViewById(R.id.comment_image_moderator);
            stampView = itemView.findViewById(R.id.comment_stamp);
            premiumView = itemView.findViewById(R.id.comment_image_premium);
        }

         /**
          * Mirrors the parent-row binding, but shows no yell, and the message view appears only
          * for non-empty text.
          */
         void showItem(ReplyItem itemReply) {
            CommentItem item = itemReply.comment;
            if (item == null) {
                return;
            }

            // The same tags as parent rows, so that onClick can read them back.
            itemView.setTag(R.id.tag_user, item.createUser());
            itemView.setTag(R.id.tag_comment, item);
            itemView.setTag(R.id.tag_boolean, itemReply.isBlocked);

            if (item.getUserId() == 0) {
                itemView.setTag(R.id.tag_user_icon_view, null);
                userIconView.setVisibility(View.GONE);
            } else {
                itemView.setTag(R.id.tag_user_icon_view, userIconView);
                userIconView.setVisibility(View.VISIBLE);
                ImageUtil.loadChannelIcon(userIconView, item.getIconFile());
            }

            ColorPalette colorPalette = ColorPalette.INSTANCE;
            int color = colorPalette.colorFor(item.getUserId(), item.getUserColor());
            userNameView.setText(item.getNickName());
            userNameView.setTextColor(color);
            dateView.setText(item.getTimeAgo());

            officialView.setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);
            freshView.setVisibility(item.isFresh() ? View.VISIBLE : View.GONE);
            warnedView.setVisibility(item.isWarned() ? View.VISIBLE : View.GONE);
            moderatorView.setVisibility(item.isModerator() ? View.VISIBLE : View.GONE);

            // The premium badge follows the same rule as parent rows: hidden badges still show on
            // a special movie.
            if (item.isPremium() && (!item.isPremiumHidden() || itemReply.isSpecialMovie)) {
                premiumView.setVisibility(View.VISIBLE);
            } else {
                premiumView.setVisibility(View.GONE);
            }
            // Message and stamp views are hidden first because the holder is recycled.
            messageView.setVisibility(View.GONE);
            stampView.setVisibility(View.GONE);

            if (item.isStamp()) {
                stampView.setTag(R.id.tag_item, item.getStamp());
                stampView.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(stampView, item.getStamp().getImageUrl(), 0);
            } else if (!TextUtils.isEmpty(item.getComment())) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(item.getComment());
            }

            // Shown normally unless the comment is muted or blocked without restore; otherwise it
            // is dimmed to 0.2 and shows the mute notice.
            if (!item.isMessageMute() && !itemReply.isBlocked || item.isRestore()) {
                itemView.setAlpha(1.0F);
            } else {
                itemView.setAlpha(0.2F);
                stampView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(R.string.mute_comment_system_message);
            }

            // shownCount is always 15, and limitCount is 15, or 30 on the last reply of each
            // group.
            setVerticalPadding(itemReply.shownCount, itemReply.limitCount);
        }
    }

    /**
     * Holds the count label of a row_comment_reply_more layout.
     */
    public static class ReplyMoreViewHolder extends BaseRowHolder {
        public TextView replyMoreCountView;

        public ReplyMoreViewHolder(ViewGroup viewGroup) {
            super(StringHelper.inflateView(viewGroup, R.layout.row_comment_reply_more, viewGroup, false));
            replyMoreCountView = itemView.findViewById(R.id.comment_reply_more_count);
        }
    }

    /**
     * Row for one reply. Both counts start at REPLY_FIRST_COUNT; the blocked and special-movie
     * flags are refreshed on each bind.
     */
    public static class ReplyItem extends RowItem {

        public CommentItem comment;
        public int shownCount;
        public int limitCount;
        public boolean isBlocked;
        public boolean isSpecialMovie;

        public ReplyItem(CommentItem comment) {
            super(ViewType.COMMENT_REPLY.ordinal());
            this.comment = comment;
            this.shownCount = REPLY_FIRST_COUNT;
            this.limitCount = REPLY_FIRST_COUNT;
        }
    }

    /**
     * Row that offers the rest of a thread. replyCount is the parent's reported reply count minus
     * the replies listed, and commentItem is the parent that onClick opens.
     */
    public static class ReplyMoreItem extends RowItem {

        public long replyCount;
        public CommentItem commentItem;

        public ReplyMoreItem(long replyCount, CommentItem commentItem) {
            super(VideoCommentFragment.ViewType.COMMENT_REPLY_MORE.ordinal());
            this.replyCount = replyCount;
            this.commentItem = commentItem;
        }
    }
}
