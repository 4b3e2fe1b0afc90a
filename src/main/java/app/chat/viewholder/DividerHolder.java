/*
 * Inflates a plain divider row. DividerItem carries nothing but its view type, and the holder
 * binds no data.
 */
package app.chat.viewholder;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class DividerHolder extends BaseRowHolder {

    public static class DividerItem extends RowItem {
        public DividerItem(int type) {
            super(type);
        }
    }

    public DividerHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_divider, parent, false));
    }
}
