/*
 * Fills its tab with the daily channel ranking. load sends one v5 channel-ranks request, and show
 * wraps each ChannelRankingItem in a Row. Each row is drawn by a CardChannelView built in code. A
 * tap opens UserDetailActivity with the ranked channel converted to a legacy user.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.endpoints.ServiceUrls;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChannelRankingItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChannelRankingListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.CardChannelView;

/**
 * Tab of the legacy main screen: the channels ranked by their views today; a card opens the
 * channel.
 */
public class TopChannelRankingFragment extends TopListFragment {

    public static TopChannelRankingFragment newInstance() {
        return new TopChannelRankingFragment();
    }

    @Override
    void load() {
        api.enqueue(api.createRequest(ApiClient.GET, ServiceUrls.publicUrl + "external/api/v5/channel-ranks?period=daily",
                null, ChannelRankingListItem.class, new ApiCallback<ChannelRankingListItem>(new ChannelRankingListItem[0]) {
                    @Override
                    public void onResponse(ChannelRankingListItem response) {
                        // A null response passes null, which show turns into an empty list.
                        show(response != null ? response.getItems() : null);
                    }

                    @Override
                    public void onError(ApiError error) {
                        showError(error);
                    }
                }));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each card is the holder's whole view, filling the width and taking its content's height.
        CardChannelView card = new CardChannelView(parent.getContext());
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerViewHolder(card);
    }

    @Override
    public boolean onBindViewHolder(RecyclerViewHolder holder, int position) {
        // Unwraps the Row made by show. Every item in this list comes from the channel-ranks
        // reply, so the cast to ChannelRankingItem holds.
        final ChannelRankingItem rank = (ChannelRankingItem) ((Row) adapter.items.get(position)).item;
        CardChannelView card = (CardChannelView) holder.itemView;
        card.setRank(rank);
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the fragment is detached or the rank has no channel, so the
                // activity is never started without a user.
                if (getActivity() == null || rank.getChannel() == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), UserDetailActivity.class);
                // Sends the channel, converted to a legacy user, under the literal key extra_user.
                intent.putExtra("extra_user", rank.getChannel().toUser());
                startActivity(intent);
            }
        });
        // Returns true for every position, since every row is a card bound here.
        return true;
    }
}
