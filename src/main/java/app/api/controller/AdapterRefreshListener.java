/*
 * Follow listener that redraws the whole RecyclerView adapter whenever a follow state changes; the
 * controller argument is accepted but not stored.
 */
package app.api.controller;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

public class AdapterRefreshListener implements FollowController.FollowListener {

    public final RecyclerView.Adapter adapter;

    public AdapterRefreshListener(FollowController controller, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFollowChanged(User user) {
        adapter.notifyDataSetChanged();
    }
}
