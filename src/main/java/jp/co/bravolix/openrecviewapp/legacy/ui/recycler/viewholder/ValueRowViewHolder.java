/*
 * Inflates the row_text_value layout into the parent without attaching it, and keeps its title and
 * value text views. The owner then binds a ValueRow's title, value and colour onto them.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * A tappable row with a title and its current value (the row view has the id row_text_value).
 */
public class ValueRowViewHolder extends RecyclerViewHolder {

    /**
     * The display fields are mutable, so the owner can change title, value and valueColor in place
     * and rebind. Only rowType is fixed when the row is made.
     */
    public static class ValueRow extends RecyclerItem {
        /** Which setting the row stands for, as the owner's index. */
        public final int rowType;
        public String title;
        public String value;
        public int valueColor;

        public ValueRow(int viewType, int rowType) {
            super(viewType);
            this.rowType = rowType;
        }
    }

    public final TextView titleView;
    public final TextView valueView;

    public ValueRowViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_text_value, parent, false));
        titleView = itemView.findViewById(R.id.row_text_value_title);
        valueView = itemView.findViewById(R.id.row_text_value_value);
    }
}
