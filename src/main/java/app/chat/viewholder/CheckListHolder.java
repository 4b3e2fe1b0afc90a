/*
 * Binds a single selectable option row. CheckListItem carries the option's display text, a
 * caller-defined type and a checked flag, and CheckListHolder shows the text and shows or removes
 * the check icon to match the flag.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import app.legacy.observer.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class CheckListHolder extends BaseRowHolder {

    public static class CheckListItem extends RowItem {

        public String text;
        public int type;
        public boolean checked;

        /**
         * The label is resolved from the string resource once, when the item is built, and every
         * item starts unchecked.
         */
        public CheckListItem(int viewType, int type, @StringRes int stringId) {
            super(viewType);
            this.type = type;
            this.text = ResourceUtil.getString(stringId);
            this.checked = false;
        }
    }

    public TextView titleText;
    public ImageView checkerIcon;

    public CheckListHolder(ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_checklist, parent, false));

        this.titleText = (TextView) itemView.findViewById(R.id.row_check_list_text);
        this.checkerIcon = (ImageView) itemView.findViewById(R.id.row_check_list_checker);
    }

    public void bind(CheckListItem item) {
        // The item's type is stored on the row view under tag_type, so code that receives the
        // tapped view can tell which option it is.
        itemView.setTag(R.id.tag_type, item.type);

        titleText.setText(item.text);

        if (item.checked) {
            checkerIcon.setVisibility(View.VISIBLE);
        } else {
            checkerIcon.setVisibility(View.GONE);
        }
    }
}
