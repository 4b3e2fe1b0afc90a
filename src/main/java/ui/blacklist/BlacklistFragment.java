/*
 * Lists users from a paged blacklist endpoint and lets the viewer open a user's profile or toggle
 * that user's blacklist status. loadNextPage builds the request URL from the current page and
 * hands it to the controller with blacklistCallback. That callback appends the returned users,
 * advances the page, and sets endReached when the server flags the last page or returns nothing.
 * Row taps and blacklist-button taps both go to onClick, which reads back the User that
 * bindUserItem stored as a view tag.
 */
package ui.blacklist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import app.account.DebugLog;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.api.controller.BlacklistController;
import app.api.controller.BlacklistUserParser;
import app.callback.AsyncCallback;
import app.chat.viewholder.EmptyHolder;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.util.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.listing.UserListFragment;
import app.network.cache.UnfollowCache;
import app.support.Outline;
import app.legacy.navigation.BaseRecyclerFragment.UserHolder.UserItem;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BlacklistUserListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class BlacklistFragment extends UserListFragment implements View.OnClickListener {

  /**
   * Because it is static, the value is shared by all instances. Only the value 1 has an effect
   * here: it adds side padding on 10-inch tablets.
   */
  public static int sTabMode;

  public BlacklistController presenter;

  public AsyncCallback<BlacklistUserListItem> blacklistCallback = new AsyncCallback<BlacklistUserListItem>(new BlacklistUserListItem[0]) {

    @Override
    public void onSuccess(BlacklistUserListItem result) {
      // The page counter advances on every success, even an empty one, so the next loadNextPage
      // asks for the following page number.
      page++;
      if (result != null && result.getItems().size() > 0) {
        for (User user : result.getItems()) {
          // Null entries in the response are skipped. Every other user is marked unfollowed in the
          // shared cache before being added to the list.
          if (user != null) {
            UnfollowCache.getInstance().unfollow(user.getUserId());
            users.add(user);
          }
        }
        // A non-empty page that is flagged as the last one stops further loading, and an empty or
        // null result stops it too.
        if (result.isLastCount()) {
          endReached = true;
        }
      } else {
        endReached = true;
      }
      dismissLoading();
    }

    @Override
    public void onError(FenronorErrorException exception) {
      onLoadError(exception);
    }
  };

  public AsyncCallback<Unit> unblockCallback = new AsyncCallback<Unit>(new Unit[0]) {

    @Override
    public void onSuccess(Unit result) {
      dismissLoading();
    }

    @Override
    public void onError(FenronorErrorException exception) {
      onLoadError(exception);
    }
  };

  @Override
  public EmptyHolder.EmptyItem createEmptyItem() {
    ItemType emptyType = ItemType.USER_EMPTY;
    // Builds the empty-state row with view type 2, the empty-blacklist image and the matching
    // message string.
    return new EmptyHolder.EmptyItem(2, R.drawable.img_empty_blacklist_100x100_01, R.string.message_empty_blacklist_user);
  }

  @Override
  public void loadNextPage() {
    // The controller is created in onCreate; until then no request is made.
    if (presenter == null) return;
    long pageNumber = page;
    Uri.Builder builder = Outline.buildUri(new StringBuilder(), ServiceUrls.baseUrl, "api/v3/blacklist/userlist");
    // the first request goes out without a page number
    if (pageNumber > 0L) {
      builder.appendQueryParameter("page_number", Long.toString(pageNumber));
    }
    String url = builder.build().toString();
    // The result type and parser are set on the shared callback before each request, so the
    // response is parsed into a BlacklistUserListItem by a parser built from this controller.
    blacklistCallback.resultType = BlacklistUserListItem.class;
    blacklistCallback.transformer = new BlacklistUserParser(presenter);
    presenter.enqueue(presenter.createRequest(1, url, blacklistCallback));
  }

  @Override
  public void bindUserItem(BaseRowHolder baseHolder, RowItem item) {

    UserItem userItem = (UserItem) item;
    UserViewHolder holder = (UserViewHolder) baseHolder;

    User user = userItem.user;

    ImageUtil.loadChannelIcon(holder.avatarView, user.getUserIcon());
    holder.nameView.setText(user.getUserName());

    // The User and the avatar view are stored as tags on the row, and onClick reads them back for
    // navigation and for the shared-element transition.
    holder.itemView.setTag(R.id.tag_user, user);
    holder.itemView.setTag(R.id.tag_user_icon_view, holder.avatarView);
    holder.officialMark.setVisibility(user.isOfficial() ? View.VISIBLE : View.GONE);
    holder.liveMark.setVisibility(user.isLive() ? View.VISIBLE : View.GONE);

    // The blacklist button is hidden on the viewer's own row. Its image level is 1 for a
    // blacklisted user and 0 otherwise.
    holder.blacklistButton.setVisibility(user.isMe() ? View.GONE : View.VISIBLE);
    holder.blacklistButton.setImageLevel(user.isBlackList() ? 1 : 0);
    holder.blacklistButton.setTag(R.id.tag_user, user);

    // Every state view is hidden first because holders are recycled. Only the user-key line is
    // shown again below, and only when a key is present.
    holder.stateLayout.setVisibility(View.GONE);
    holder.stateIcon.setVisibility(View.GONE);
    holder.stateTitle.setVisibility(View.GONE);
    holder.stateCount.setVisibility(View.GONE);
    holder.updateLayout.setVisibility(View.GONE);

    holder.stateTitle.setTextColor(ResourceUtil.getColor(R.color.font_third));
    holder.stateCount.setTextColor(ResourceUtil.getColor(R.color.font_third));

    if (!TextUtils.isEmpty(user.getUserKey())) {
      holder.stateLayout.setVisibility(View.VISIBLE);
      holder.stateTitle.setVisibility(View.VISIBLE);
      holder.stateTitle.setText(Outline.newBuilderFrom("@").append(user.getUserKey()).toString());
    }
    if (DisplayUtil.isTablet10Inch()) {
      if (sTabMode == 1) {
        holder.setHorizontalPadding(15.0F, 15.0F);
      }
    }
  }

  @Override
  public BaseRowHolder createUserHolder(ViewGroup parent) {
    UserViewHolder holder = new UserViewHolder(parent);
    // The fragment listens to both the whole row and its blacklist button, and onClick tells them
    // apart by view id.
    holder.itemView.setOnClickListener(this);
    holder.blacklistButton.setOnClickListener(this);
    return holder;
  }

  @Override
  public boolean canRefresh() {
    // Clearing the unfollow cache drops marks left from earlier loads. The method returns false
    // whatever the superclass returns.
    UnfollowCache.getInstance().unfollowed.clear();
    super.canRefresh();
    return false;
  }

  @Override
  public void onClick(View v) {
    if (ViewUtil.isRapidClick(v)) {
      return;
    }

    final int id = v.getId();

    if (id == R.id.row_user) {
      final Activity rootActivity = getActivity();

      final int type = UserViewHolder.TYPE;
      final Object onUserClick = v.getTag(R.id.tag_user);
      final Object onViewClick = v.getTag(R.id.tag_user_icon_view);

      // The tags are checked with instanceof. A row without a User tag does nothing, and a missing
      // avatar view only skips the transition.
      final User user = (onUserClick != null && onUserClick instanceof User) ? (User) onUserClick : null;
      final View view = (onViewClick != null && onViewClick instanceof View) ? (View) onViewClick : null;

      if (null != user) {
        // The tab index is 0 when VideoPrefs has a bitrate stored for this user id, and 1
        // otherwise.
        int tabIndex = VideoPrefs.hasBitrate(user.getUserId()) ? 0 : 1;
        if (null != rootActivity) {
          Intent intent = new Intent(rootActivity, UserDetailActivity.class);
          intent.putExtra("extra_user", user);
          intent.putExtra("extra_tab_select", tabIndex);
          intent.putExtra("extra_disabled_team", false);

          ActivityOptionsCompat options = null;
          // When an avatar view is present, the profile opens with a shared-element transition on
          // the icon, and the intent is flagged to say so.
          if (view != null) {
            String transitionName = rootActivity.getString(R.string.share_element_icon);
            options = ActivityOptionsCompat.makeSceneTransitionAnimation(rootActivity, new Pair<>(view, transitionName));
            intent.putExtra("extra_share_transition", true);
          }
          rootActivity.startActivity(intent, null != options ? options.toBundle() : null);
        } else {
          final String tag = UserDetailActivity.TAG;
          DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
        }
      }
      return;
    }

    if (id == R.id.user_image_blacklist) {
      final Object tagUser = v.getTag(R.id.tag_user);
      if (tagUser != null && tagUser instanceof User) {
        User user = (User) tagUser;
        // The button toggles: a blacklisted user is removed and any other user is added. Both
        // calls share unblockCallback, whose success only dismisses the loading state.
        if (user.isBlackList()) {
          presenter.removeFromBlacklist(null, user, unblockCallback);
        } else {
          presenter.addToBlacklist(null, user, unblockCallback);
        }
        return;
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both loadNextPage and the blacklist button use this controller, so they depend on onCreate
    // having run. The unfollow cache is then cleared so the list starts without old marks.
    presenter = new BlacklistController(this);
    UnfollowCache.getInstance().unfollowed.clear();
  }

  public static class UserViewHolder extends BaseRowHolder {
    public static final int TYPE;

    static {
      TYPE = 0;
    }

    public ImageView avatarView;
    public TextView nameView;
    public View officialMark;
    public View liveMark;

    public View updateLayout;

    public View stateLayout;
    public TextView stateTitle;
    public ImageView stateIcon;
    public TextView stateCount;

    public ImageView blacklistButton;

    public UserViewHolder(ViewGroup parent) {
      super(Outline.inflateView(parent, R.layout.row_blacklist_user, parent, false));

      avatarView = itemView.findViewById(R.id.user_image_icon);
      nameView = itemView.findViewById(R.id.user_text_name);
      officialMark = itemView.findViewById(R.id.user_image_official);
      liveMark = itemView.findViewById(R.id.user_image_live_mark);

      updateLayout = itemView.findViewById(R.id.user_layout_update);
      stateLayout = itemView.findViewById(R.id.user_layout_state);

      TextView updateDate = itemView.findViewById(R.id.user_text_update_date);
      stateTitle = itemView.findViewById(R.id.user_text_state_title);
      stateIcon = itemView.findViewById(R.id.user_image_state_icon);
      stateCount = itemView.findViewById(R.id.user_text_state_count);

      blacklistButton = itemView.findViewById(R.id.user_image_blacklist);

    }
  }
}
