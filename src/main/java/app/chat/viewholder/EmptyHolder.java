/*
 * Renders a list's empty-state row: an icon, a message and an optional help text that acts as a
 * button. When the device is offline and there is a way to retry, bind replaces the item's content
 * with a 404 image, an error message and a redo link. Otherwise it shows the item's own icon,
 * message and help text. The redo link refreshes the given fragment when there is one, and only
 * falls back to the item's OnRedoListener when no fragment is passed.
 */
package app.chat.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.account.NetworkStatus;
import app.legacy.navigation.BaseRecyclerFragment;
import app.legacy.observer.ResourceUtil;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;

public class EmptyHolder extends BaseRowHolder {

    public static class EmptyItem extends RowItem {
        public int iconRes;
        public String message;
        public String helpText;
        public OnRedoListener action;

        /**
         * Has no help text or action, so in the normal branch bind hides the help line for rows
         * built this way.
         */
        public EmptyItem(int type, int iconRes, @StringRes int messageId) {
            super(type);
            this.iconRes = iconRes;
            this.message = ResourceUtil.getString(messageId);
        }

        public EmptyItem(int type, int iconRes, String message, @StringRes int helpTextId, OnRedoListener action) {
            super(type);
            this.iconRes = iconRes;
            this.message = message;
            this.helpText = ResourceUtil.getString(helpTextId);
            this.action = action;
        }

        public EmptyItem(int type, int iconRes, @StringRes int messageId, @StringRes int helpTextId, OnRedoListener action) {
            super(type);
            this.iconRes = iconRes;
            this.message = ResourceUtil.getString(messageId);
            this.helpText = ResourceUtil.getString(helpTextId);
            this.action = action;
        }
    }

    public ImageView icon;
    public TextView message;
    public TextView helpText;

    public EmptyHolder(@NonNull ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_empty, parent, false));
        this.icon = (ImageView) itemView.findViewById(R.id.empty_icon);
        this.message = (TextView) itemView.findViewById(R.id.empty_message);
        this.helpText = (TextView) itemView.findViewById(R.id.empty_help);
    }

    public void bind(EmptyItem item, BaseRecyclerFragment fragment) {
        // The offline screen needs something to retry with. With a null fragment and no action,
        // the item's normal content is shown even when offline.
        if (!NetworkStatus.isOnline()&& (fragment != null || item.action != null)) {
            icon.setImageResource(R.drawable.img_404page_100x100_01);
            message.setText(R.string.message_empty_404_error);
            helpText.setVisibility(View.VISIBLE);
            helpText.setText(R.string.redo);
            helpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(fragment!=null) {
                        fragment.canRefresh();
                    }else if (item.action != null) {
                        item.action.onAction();
                    }
                }
            });
        } else {
            icon.setImageResource(item.iconRes);
            message.setText(item.message);
            // Empty or null help text hides the help line. Otherwise the line is shown, and a tap
            // runs the item's action if it has one.
            if (TextUtils.isEmpty(item.helpText)) {
                helpText.setVisibility(View.GONE);
            } else {
                helpText.setVisibility(View.VISIBLE);
                helpText.setText(item.helpText);
                helpText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.action != null) {
                            item.action.onAction();
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback run when the help text is tapped, or when the offline redo link is tapped and no
     * fragment was passed.
     */
    public interface OnRedoListener {
        void onAction();
    }
}
