/*
 * Holds the views of a section header that has a title and a filter control made of a label and an
 * icon. The holder itself only looks these views up and defines no bind. HeaderFilterTitleItem
 * supplies defaults for the control: the localized filter label, a downward triangle icon and the
 * font_third color.
 */
package app.chat.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import app.legacy.observer.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class HeaderFilterTitleHolder extends BaseRowHolder {

    public static class HeaderFilterTitleItem extends RowItem {

        public String filterLabel;
        public @DrawableRes int iconRes;
        public @ColorInt
        int color;
        /**
         * Stays null unless a caller assigns it.
         */
        public String subtitle = null;

        public HeaderFilterTitleItem(int type, String title) {
            super(type);
            this.filterLabel = ResourceUtil.getString(R.string.filter);
            this.iconRes = R.drawable.triangle_down;
            this.color = ResourceUtil.getColor(R.color.font_third);
        }

    }

    public TextView titleText;
    public View  filterLayout;
    public TextView filterText;
    public ImageView filterIcon;

    public HeaderFilterTitleHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_header_filter_title,parent, false));

        this.titleText = (TextView) itemView.findViewById(R.id.header_title);

        this.filterLayout = itemView.findViewById(R.id.header_filter);
        this.filterText = (TextView) itemView.findViewById(R.id.header_filter_text);
        this.filterIcon = (ImageView) itemView.findViewById(R.id.header_filter_icon);
    }
}
