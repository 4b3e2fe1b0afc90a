/*
 * Shows the members of a league as a grid of icons and names inside the keyboard popup, and
 * reports the tapped member through the keyboard callback. showLeague either redraws from the
 * cached member list or calls loadMembers. loadMembers fetches the league, drops null entries and
 * the signed-in user, shuffles the rest with a seed built from the movie and user ids, then calls
 * refreshView to rebuild the adapter rows. onBindViewHolder tags each row with its item so that
 * onClick can read the member back. A failed load shows the error layout, whose retry button calls
 * loadMembers again.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.keyboard;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.b.UserSession;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.c.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.b.LeagueApi;
import jp.co.bravolix.openrecviewapp.legacy.network.d.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.LeagueItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.FilterAdapter;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerBinder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * YellLeaguePopup
 */
public class YellLeaguePopupView extends PopupView implements View.OnClickListener, RecyclerBinder {

    private static final String TAG = YellLeaguePopupView.class.getSimpleName();

    /**
     * Set true by showLeague and false by hideLeague.
     */
    boolean active;

    private String leagueKey;
    private int memberCount;
    private ArrayList<UserV5Item> members;

    private RecyclerView memberList;
    private FilterAdapter adapter;

    private View loadingView;
    private View errorLayout;
    private TextView errorMessage;

    private LeagueApi leagueApi;

    private KeyboardCallbacks.PopupCallback keyboardCallback;
    private UserV5Item selectedMember;

    public YellLeaguePopupView(Context context) {
        this(context, null);
    }

    public YellLeaguePopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YellLeaguePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        inflate(getContext(), ResourceIds.AppLayout.view_yell_league, this);

        // Used as the span count of the grid layout, so it fixes how many members share one row,
        // not how many members are shown.
        memberCount = getResources().getInteger(ResourceIds.AppInteger.yell_member_count);

        leagueApi = new LeagueApi(getActivity());
        members = new ArrayList<>();

        GridLayoutManager layoutManager = new GridLayoutManager(AppContext.getContext(), memberCount);

        memberList =  (RecyclerView) findViewById(ResourceIds.AppId.yell_league_recycler);
        adapter = new FilterAdapter(this);
        memberList.setLayoutManager(layoutManager);
        memberList.setHasFixedSize(true);
        memberList.setAdapter(adapter);

        loadingView = findViewById(ResourceIds.AppId.yell_league_loading);
        errorLayout = findViewById(ResourceIds.AppId.yell_league_error_layout);
        errorMessage = (TextView) findViewById(ResourceIds.AppId.yell_league_error_message);

        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        findViewById(ResourceIds.AppId.yell_league_error_retry).setOnClickListener(this);
    }

    void setKeyboardPopupCallback(KeyboardCallbacks.PopupCallback callback) {
        keyboardCallback = callback;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Cancels the pending league request; with the callback cleared, row clicks no longer
        // report a selection.
        leagueApi.cancel();

        keyboardCallback = null;
    }

    public final void showLeague(String leagueKey) {
        this.active = true;

        this.leagueKey = leagueKey;

        showHeader(true, AppContext.getString(ResourceIds.AppString.league_yell_description));

        // Only an empty list triggers a request; once any members are cached they are redrawn as
        // they are, without checking the key passed in.
        if (members.size() > 0) {
            // use cached result
            refreshView();
        } else {
            // load from api
            loadMembers();
        }
    }

    public final void hideLeague() {
        this.active = false;

        showHeader(false, null);
    }

    private void loadMembers() {
        errorLayout.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        // The key stored by showLeague is what this request uses, and a retry from the error
        // layout reads it again.
        leagueApi.getLeague(leagueKey, new ApiCallback<LeagueItem>() {
            @Override
            public void onResponse(LeagueItem response) {
                loadingView.setVisibility(View.GONE);

                members.clear();

                // skip own user
                for (UserV5Item item : response.getMembers()) {
                    // Null entries are skipped as well; every kept member is later bound by
                    // onBindViewHolder, which reads its nickname and icon URL.
                    if (item != null && item.getRecxuserId() != UserSession.getUserId()) {
                        members.add(item);
                    }
                }

                // A fixed seed makes Collections.shuffle give the same order every time for the
                // same movie and user; without a callback or movie the seed stays 0, so the order
                // is still fixed but the same for every movie. Example: movie id 12 and user id 4
                // give 12 × (4 + 1) = 60; the + 1L keeps a user id of 0 from zeroing the seed and
                // makes the product a long.
                long seed = 0;
                if (keyboardCallback != null && keyboardCallback.getMovie() != null) {
                    // movie id and user id as seed
                    seed = keyboardCallback.getMovie().getMovieId() * (UserSession.getUserId() + 1L);
                }

                // shuffle members
                Collections.shuffle(members, new Random(seed));

                refreshView();
            }

            @Override
            public void onError(ApiError error) {
                loadingView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorMessage.setText(error.getDisplayMessage());
            }
        });
    }

    @Override
    public final void refreshView() {
        // Clears the adapter rows and re-adds one MEMBER row per cached member in list order, so
        // repeated calls never duplicate rows.
        adapter.items.clear();

        for (UserV5Item item : members) {
            adapter.addItem(new MemberViewHolder.MemberItem(ViewType.MEMBER.ordinal(), item));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View target) {

        int viewId = target.getId();

        if (viewId == ResourceIds.AppId.yell_league_error_retry) {
            loadMembers();

        } else if (viewId == ResourceIds.AppId.row_yell_league_member) {
            // Reads the item that onBindViewHolder stored under tag_item; this branch matches only
            // when the row's root view carries the row_yell_league_member id.
            MemberViewHolder.MemberItem item = ViewUtils.getTag(target, ResourceIds.AppId.tag_item, MemberViewHolder.MemberItem.class);

            if (item != null) {
                selectedMember = item.user;

                if (keyboardCallback != null) {
                    keyboardCallback.onLeagueMemberSelected(selectedMember);
                }
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is the ViewType ordinal set in refreshView; an index outside the enum
        // throws here.
        ViewType type = ViewType.values()[viewType];

        switch (type) {
            case MEMBER:
                MemberViewHolder holder = new MemberViewHolder(parent);
                // The popup itself handles row clicks, so onClick receives every tapped row.
                holder.itemView.setOnClickListener(this);
                return holder;
            default:
                return null;
        }
    }

    @Override
    public final boolean onBindViewHolder(RecyclerViewHolder holder, int position) {
        RecyclerItem listItem = adapter.items.get(position);
        ViewType type = ViewType.values()[listItem.viewType];

        switch (type) {
            case MEMBER:
                MemberViewHolder memberHolder = (MemberViewHolder) holder;
                MemberViewHolder.MemberItem memberItem = (MemberViewHolder.MemberItem) listItem;

                // The tag is reset on every bind, so a recycled view always points at the member
                // it currently shows.
                memberHolder.itemView.setTag(ResourceIds.AppId.tag_item, memberItem);

                ImageLoader.loadIcon(memberHolder.icon, memberItem.user.getLIconImageUrl());
                memberHolder.name.setText(memberItem.user.getNickname());

                break;
        }

        return true;
    }

    // ========================= viewholder =========================

    enum ViewType {
        MEMBER;
    }

    final static class MemberViewHolder extends RecyclerViewHolder {

        public static class MemberItem extends RecyclerItem {
            public UserV5Item user;

            public MemberItem(int viewType, UserV5Item user) {
                super(viewType);
                this.user = user;
            }
        }

        public ImageView icon;
        public TextView name;

        public MemberViewHolder(ViewGroup parent) {
            // The row is inflated against the parent for its layout params but not attached,
            // because the RecyclerView attaches it itself.
            this(LayoutInflater.from(parent.getContext()).inflate(ResourceIds.AppLayout.row_yell_league_member, parent, false));
        }

        private MemberViewHolder(View view) {
            super(view);

            icon = (ImageView) view.findViewById(ResourceIds.AppId.yell_league_member_icon);
            name = (TextView) view.findViewById(ResourceIds.AppId.yell_league_member_name);
        }
    }
}
