/*
 * Pairs DividerRow, which carries a height in dp, with a holder that inflates row_divider and,
 * when bound, sets that height in pixels.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.account.DisplayUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * An empty gap between sections of a list; its height comes from the row.
 */
public class DividerViewHolder extends RecyclerViewHolder {

    public static class DividerRow extends RecyclerItem {
        /** Height in dp. */
        public final int height;

        public DividerRow(int viewType, int height) {
            super(viewType);
            this.height = height;
        }
    }

    public DividerViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_divider, parent, false));
    }

    public void bind(DividerRow row) {
        // Inflating with the parent gave these params, so they are not null; setting them back
        // makes the new height take effect, and a height of 0 collapses the gap.
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = DisplayUtil.dpToPx(row.height);
        itemView.setLayoutParams(lp);
    }
}
