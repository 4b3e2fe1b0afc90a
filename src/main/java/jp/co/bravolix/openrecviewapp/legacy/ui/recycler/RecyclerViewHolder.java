/*
 * Common holder type of the legacy lists; it adds nothing to RecyclerView.ViewHolder, so any row
 * holder fits FilterAdapter.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the legacy list holders.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
