/*
 * Displays a row with a title and a numeric count, and formats the count with
 * CoroutineUtils.formatCount. When the item is clickable, the row gets a selector background and a
 * next arrow, and it carries the item in its tag_item tag for click handling to read. Otherwise
 * all three are cleared.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.legacy.observer.CoroutineUtils;
import app.legacy.observer.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class DetailInfoCountHolder extends BaseRowHolder {

    public static class DetailInfoCountItem extends RowItem {
        public String title;
        public long count;
        public boolean clickable;

        /**
         * Shorthand for a row that is not clickable.
         */
        public DetailInfoCountItem(int type, @StringRes int titleId, long count) {
            this(type, titleId, count, false);
        }

        public DetailInfoCountItem(int type, @StringRes int titleId, long count, boolean clickable) {
            super(type);
            this.title = ResourceUtil.getString(titleId);
            this.count = count;
            this.clickable = clickable;
        }
    }

    public TextView titleText;
    public TextView countText;
    public View nextArrow;

    public DetailInfoCountHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_detail_info_count, parent, false));
        this.titleText = (TextView) itemView.findViewById(R.id.detail_info_count_text_title);
        this.countText = (TextView) itemView.findViewById(R.id.detail_info_count_text_count);
        this.nextArrow = itemView.findViewById(R.id.detail_info_count_next);
    }

    public void bind(DetailInfoCountItem item) {
        titleText.setText(item.title);
        countText.setText(CoroutineUtils.formatCount(item.count));

        // Both branches reset every piece of state they touch, because a recycled view may still
        // hold a previous item's tag, background and arrow. Passing 0 to setBackgroundResource
        // removes the background.
        if (item.clickable) {
            itemView.setTag(R.id.tag_item, item);
            itemView.setBackgroundResource(R.drawable.selector_background);
            nextArrow.setVisibility(View.VISIBLE);
        } else {
            itemView.setTag(R.id.tag_item, null);
            itemView.setBackgroundResource(0);
            nextArrow.setVisibility(View.GONE);
        }
    }
}
