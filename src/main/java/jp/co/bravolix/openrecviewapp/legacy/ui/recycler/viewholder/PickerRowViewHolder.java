/*
 * Pairs PickerRow, which holds a string resource id, with a holder that inflates row_picker_title
 * and shows that string as its title.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * The title above a picker value in a filter list.
 */
public class PickerRowViewHolder extends RecyclerViewHolder {

    public static class PickerRow extends RecyclerItem {
        public final int titleRes;

        public PickerRow(int viewType, int titleRes) {
            super(viewType);
            this.titleRes = titleRes;
        }
    }

    public final TextView titleView;

    public PickerRowViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_picker_title, parent, false));
        // The title view is looked up once here and reused for every bind.
        titleView = itemView.findViewById(R.id.row_picker_title_text);
    }

    public void bind(PickerRow row) {
        // titleRes must be a string resource id; setText(int) throws Resources.NotFoundException
        // for an id with no string.
        titleView.setText(row.titleRes);
    }
}
