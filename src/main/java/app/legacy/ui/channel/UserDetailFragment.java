/*
 * Shows a user's channel detail page as a list of rows. onCreate starts two requests, one for team
 * members and one for PPV events, and each sets a loading flag that its callbacks clear before
 * calling dismissLoading. dismissLoading rebuilds every row from the user, both results and
 * subscribedChannel, but only once neither flag is set. Row kinds travel as ItemType ordinals,
 * which createViewHolder and bindViewHolder map back to holders. Clicks on count, team and button
 * rows reach onClick through the listener set when those holders are created.
 */
package app.legacy.ui.channel;

import static org.koin.java.KoinJavaComponent.inject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.account.AnalyticsUtil;
import app.account.ViewUtil;
import app.api.controller.ApiService;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.chat.viewholder.DescriptionHolder;
import app.chat.viewholder.DetailInfoCountHolder;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.MemberMessageViewHolder;
import app.chat.viewholder.TitleHeaderHolder;
import app.endpoints.VideoPrefs;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowItem;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.observer.util.ResourceUtil;
import app.nav.ShareRouter;
import app.ppv.PpvEvent;
import app.subscription.SubsChannel;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.more.MoreActivity;

import kotlin.Lazy;

public class UserDetailFragment extends BaseRecyclerFragment implements View.OnClickListener {
    /**
     * Resolved once from the channel_detail string resource, when the class is initialised.
     */
    public static final String TITLE = ResourceUtil.getString(R.string.channel_detail);

    /**
     * Created once in onCreate and reused on every rebuild, with only count updated, so onClick
     * can recognise the tapped row by identity.
     */
    public DetailInfoCountHolder.DetailInfoCountItem postCount;
    public DetailInfoCountHolder.DetailInfoCountItem viewCount;
    public DetailInfoCountHolder.DetailInfoCountItem followerCount;
    public DetailInfoCountHolder.DetailInfoCountItem supporterCount;
    public TitleHeaderHolder.TitleHeaderItem teamHeader;
    /**
     * Starts empty in onCreate, is cleared by canRefresh, and is replaced by the list returned
     * from loadUserTeams.
     */
    public ArrayList<UserV5Item> teamMembers;
    /**
     * Set while the team request is in flight; while either loading flag is true, dismissLoading
     * builds no rows.
     */
    public boolean teamLoading;
    public List<PpvEvent> appealMembers;
    public boolean appealLoading;
    /**
     * Read only by dismissLoading in this file, as a fallback row or link when there are no PPV
     * events.
     */
    public SubsChannel subscribedChannel;

    public ApiService api;
    /**
     * Resolved lazily through Koin on the first getValue call, which happens on a Twitter button
     * click.
     */
    public Lazy<ShareRouter> browserLauncher = inject(ShareRouter.class);

    /**
     * Clears both result lists, restarts both requests, then calls dismissLoading. A started load
     * sets its flag first, so that call only removes the loading view, and the rows are rebuilt
     * when the responses arrive. Always returns true.
     */
    @Override
    public boolean canRefresh() {
        if (teamMembers != null) {
            teamMembers.clear();
        }
        loadTeamMembers();

        if (appealMembers != null) {
            appealMembers.clear();
        }
        loadAppealMembers();

        dismissLoading();
        return true;
    }

    /**
     * Rebuilds the adapter's whole row list and notifies the adapter. Without a user, nothing
     * happens, not even removal of the loading view. With no adapter yet, the loading view is
     * removed but no rows are built.
     */
    @Override
    public void dismissLoading() {
        User user = getUser();
        if (user == null) {
            return;
        }
        removeLoadingView();
        // Rows are rebuilt only once both the team and the appeal requests have finished.
        if (teamLoading || appealLoading) {
            return;
        }
        RowAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        ArrayList<RowItem> items = adapter.items;
        items.clear();

        // Row order is: a space, the four counts, an optional Twitter button, PPV rows when
        // isLoggedInFlag is false, a divider, the team section, and then either the description or
        // the empty row.
        items.add(new LoadingItem(ItemType.SPACE.ordinal()));

        postCount.count = user.getMovies();
        viewCount.count = user.getMovieTotalViews();
        followerCount.count = user.getFollowers();
        supporterCount.count = user.getSupporters();
        items.add(postCount);
        items.add(viewCount);
        items.add(followerCount);
        items.add(supporterCount);

        // The button is added only when a Twitter screen name is set. Its label formats
        // channel_twitter with getUserName, while onClick opens the screen name.
        if (!TextUtils.isEmpty(user.getTwitterScreenName())) {
            String twitParam = user.getUserName();
            String twitText = ResourceUtil.getFormattedString(R.string.channel_twitter, twitParam);
            items.add(
                    new ButtonViewHolder.ButtonItem(ItemType.BUTTON.ordinal(), twitText, R.drawable.icon_sns_twitter_01));
        }

        if (!VideoPrefs.isLoggedInFlag()) {
            if (appealMembers != null) {
                for (PpvEvent evt : appealMembers) {
                    items.add(new MemberMessageViewHolder.MemberMessageItem(ItemType.APPEAL_MEMBER.ordinal(), null, evt,
                            null, false));
                }
            }
            // With no PPV events (a null or empty list), one row for subscribedChannel stands in,
            // but only when user.isMe() is false.
            if (appealMembers == null || appealMembers.size() <= 0) {
                if (subscribedChannel != null && !user.isMe()) {
                    items.add(new MemberMessageViewHolder.MemberMessageItem(ItemType.APPEAL_MEMBER.ordinal(), null, null,
                            subscribedChannel, false));
                }
            }
        }
        items.add(new DividerHolder.DividerItem(ItemType.DIVIDER.ordinal()));

        // Team rows are skipped when isTeamFlg is true, matching loadTeamMembers, which never
        // requests teams in that case. An empty list also drops the header and its divider.
        if (!user.isTeamFlg()) {
            if (teamMembers != null && teamMembers.size() > 0) {
                items.add(teamHeader);
                for (UserV5Item member : teamMembers) {
                    items.add(new UserHolder.UserItem(ItemType.TEAM.ordinal(), member));
                }
                items.add(new DividerHolder.DividerItem(ItemType.DIVIDER.ordinal()));
            }
        }
        // When isLoggedInFlag is true, the links go into the description text instead of rows.
        // With two events the text is the ppv_link_open_via_browser string, then each URL on its
        // own line, then a blank line, and then the introduction.
        StringBuilder message = new StringBuilder();
        if (VideoPrefs.isLoggedInFlag()) {
            if (appealMembers != null && appealMembers.size() > 0) {
                message.append(getString(R.string.ppv_link_open_via_browser));
                for (PpvEvent evt : appealMembers) {
                    message.append("\n").append(evt.buildUrl(null));
                }
                message.append("\n\n");
            } else if (subscribedChannel != null) {
                message.append(getString(R.string.subs_link_open_via_browser));
                message.append("\n").append(subscribedChannel.getUrl()).append("\n\n");
            }
        }

        // A null introduction counts as empty, so the description may consist of nothing but the
        // link prefix.
        String description = user.getIntroduce();
        if (description == null) {
            description = "";
        }
        message.append(description);
        description = message.toString();

        // The placeholder is used only when the text is empty and user.isMe() is true; otherwise a
        // DescriptionItem is added, even with empty text.
        if (TextUtils.isEmpty(description) && user.isMe()) {
            items.add(new EmptyHolder.EmptyItem(ItemType.EMPTY.ordinal(),
                    R.drawable.img_empty_detail_mypage_about_01, R.string. message_empty_mypage_introduce));
        } else {
            items.add(new DescriptionHolder.DescriptionItem(ItemType.DESCRIPTION.ordinal(), description));
        }

        notifyAdapterChanged();
    }

    /**
     * Maps the row's viewType ordinal back to an ItemType and casts the item and holder to the
     * pair created for that type. SPACE and DIVIDER rows have nothing to bind.
     */
    @Override
    public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        switch (ItemType.values()[item.viewType]) {
            case DETAIL_INFO_COUNT:
                DetailInfoCountHolder.DetailInfoCountItem infoCountItem =
                        (DetailInfoCountHolder.DetailInfoCountItem) item;
                ((DetailInfoCountHolder) holder).bind(infoCountItem);
                break;

            case DESCRIPTION:
                DescriptionHolder.DescriptionItem descriptionItem =
                        (DescriptionHolder.DescriptionItem) item;
                ((DescriptionHolder) holder).bind(descriptionItem, this);
                break;
            case EMPTY:
                EmptyHolder.EmptyItem emptyItem = (EmptyHolder.EmptyItem) item;
                ((EmptyHolder) holder).bind(emptyItem, this);
                break;

            case HEADER:
                TitleHeaderHolder.TitleHeaderItem headerItem =
                        (TitleHeaderHolder.TitleHeaderItem) item;
                ((TitleHeaderHolder) holder).bind(headerItem);
                break;
            case TEAM:
                UserHolder.UserItem userItem = (UserHolder.UserItem) item;
                ((UserHolder) holder).bind(userItem);
                break;
            case BUTTON:
                ButtonViewHolder.ButtonItem buttonItem = (ButtonViewHolder.ButtonItem) item;
                ButtonViewHolder buttonHolder = (ButtonViewHolder) holder;
                buttonHolder.titleView.setText(buttonItem.text);
                // An iconRes of 0 means no icon, so the view is hidden rather than left showing a
                // recycled image.
                if (buttonItem.iconRes != 0) {
                    buttonHolder.iconView.setVisibility(View.VISIBLE);
                    buttonHolder.iconView.setImageResource(buttonItem.iconRes);
                } else {
                    buttonHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case APPEAL_MEMBER:
                MemberMessageViewHolder.MemberMessageItem memberItem =
                        (MemberMessageViewHolder.MemberMessageItem) item;
                ((MemberMessageViewHolder) holder).bind(memberItem, false);
                break;
        }
    }

    /**
     * Each ItemType constant has a case here. Count, team and button holders get this fragment as
     * their click listener, which is why onClick handles those rows.
     */
    @Override
    public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (ItemType.values()[viewType]) {
            case SPACE:
                return SpaceHolder.createSpace(parent, 15);
            case DIVIDER: {
                BaseRowHolder holder = new DividerHolder(parent);
                holder.setVerticalMargins(15, 0);
                return holder;
            }
            case DETAIL_INFO_COUNT: {
                DetailInfoCountHolder holder = new DetailInfoCountHolder(parent);
                holder.itemView.setOnClickListener(this);
                return holder;
            }
            case DESCRIPTION: {
                BaseRowHolder holder = new DescriptionHolder(parent);
                holder.setVerticalMargins(0, 37);
                return holder;
            }
            case EMPTY: {
                return new EmptyHolder(parent);
            }
            case HEADER: {
                return new TitleHeaderHolder(parent);
            }
            case TEAM: {
                UserHolder holder = new UserHolder(parent);
                holder.itemView.setOnClickListener(this);
                return holder;
            }
            case BUTTON: {
                ButtonViewHolder holder = new ButtonViewHolder(parent);
                holder.itemView.setOnClickListener(this);
                return holder;
            }
            case APPEAL_MEMBER:
                return new MemberMessageViewHolder(parent);
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before dispatching on the tapped row's view id.
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.row_user: {
                UserHolder.openUserDetail(v, getActivity());
                break;
            }
            case R.id.row_detail_info_count: {
                // The count item comes from the view's tag_item tag. Only the follower and
                // supporter rows open a list; taps on the post and view counts do nothing.
                DetailInfoCountHolder.DetailInfoCountItem item = ViewUtil
                        .getViewTag(v, R.id.tag_item, DetailInfoCountHolder.DetailInfoCountItem.class);
                User user = getUser();
                if (item != null && user != null) {
                    if (item == followerCount) {
                        MoreActivity.start(getActivity(), 21, user.getUserId(), null);
                    } else if (item == supporterCount) {
                        // The follower list is started with the numeric user id, and the supporter
                        // list with 0L and the string id from getId.
                        MoreActivity
                                .start(getActivity(), 22, 0L, user.getId());
                    }
                }
                break;
            }
            case R.id.row_detail_button: {
                User user = getUser();
                if (user != null) {
                    AnalyticsUtil.sendEventWithParam("twitter_profile_open", "twitter_screen_name",
                            user.getTwitterScreenName());
                    browserLauncher.getValue().openUrl(this.requireActivity(),
                            new StringBuilder("https://twitter.com/").append(user.getTwitterScreenName()).toString());
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each count row starts at zero and dismissLoading fills in the real value, so these must
        // exist before any rebuild.
        postCount = new DetailInfoCountHolder.DetailInfoCountItem(ItemType.DETAIL_INFO_COUNT.ordinal(), R.string.post_count, 0L);
        viewCount = new DetailInfoCountHolder.DetailInfoCountItem(ItemType.DETAIL_INFO_COUNT.ordinal(), R.string.view_count, 0L);
        followerCount = new DetailInfoCountHolder.DetailInfoCountItem(ItemType.DETAIL_INFO_COUNT.ordinal(),
                R.string.follower_count, 0L, true);
        supporterCount = new DetailInfoCountHolder.DetailInfoCountItem(ItemType.DETAIL_INFO_COUNT.ordinal(),
                R.string.supporter_count, 0L, true);
        api = new ApiService(this);
        teamHeader = new TitleHeaderHolder.TitleHeaderItem(ItemType.HEADER.ordinal(), R.string.your_team);
        teamMembers = new ArrayList<>();
        loadTeamMembers();
        loadAppealMembers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Renders whatever is available once the base view exists; if a load is still pending,
        // this only removes the loading view.
        dismissLoading();
        return view;
    }

    /**
     * Requests the PPV events for the user's string id through the team repository, with the
     * callback wrapped as a ResultListener. With no user, no request is made and appealLoading
     * keeps its value.
     */
    public final void loadAppealMembers() {
        User user = getUser();
        if (user == null) {
            return;
        }
        appealLoading = true;
        String targetId = user.getId();
        ResultListener listener = api.toResultListener(new AsyncCallback<List<PpvEvent>>() {
            @Override
            public void onError(FenronorErrorException error) {
                appealLoading = false;
                dismissLoading();
            }

            @Override
            public void onSuccess(List<PpvEvent> result) {
                // The flag is cleared before dismissLoading so that call can rebuild the rows if
                // the team load has also finished. An error keeps the previous appealMembers.
                appealLoading = false;
                appealMembers = result;
                dismissLoading();
            }
        });
        api.teamRepositoryProvider.getValue().fetchPpvEvents(targetId, listener);
    }

    /**
     * Requests the user's teams by string id. Both outcomes clear teamLoading and call
     * dismissLoading, and an error keeps the previous team list.
     */
    public final void loadTeamMembers() {
        User user = getUser();
        if (user == null || user.isTeamFlg()) {
            return;
        }
        teamLoading = true;
        api.loadUserTeams(user.getId(), new AsyncCallback<UserV5ListItem>() {
            @Override
            public void onError(FenronorErrorException error) {
                teamLoading = false;
                dismissLoading();
            }

            @Override
            public void onSuccess(UserV5ListItem result) {
                teamLoading = false;
                teamMembers = (ArrayList<UserV5Item>) result.getItems();
                dismissLoading();
            }
        });
    }

    /**
     * Holder for the Twitter button row, inflated from row_detail_button, with its title and icon
     * views looked up once.
     */
    public static class ButtonViewHolder extends BaseRowHolder {

        public ImageView iconView;
        public TextView titleView;

        public ButtonViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detail_button, parent, false));
            titleView = (TextView) itemView.findViewById(R.id.button);
            iconView = (ImageView) itemView.findViewById(R.id.icon);
        }

        public static class ButtonItem extends RowItem {
            public String text;
            public int iconRes;

            public ButtonItem(int viewType, String text, int iconRes) {
                super(viewType);
                this.text = text;
                this.iconRes = iconRes;
            }
        }
    }

    /**
     * Ordinals are used as view types in both directions, so reordering or inserting constants
     * changes the integers stored in every row item.
     */
    public enum ItemType {
        SPACE, DIVIDER, DETAIL_INFO_COUNT, DESCRIPTION, EMPTY, HEADER, TEAM, BUTTON, APPEAL_MEMBER
    }
}
