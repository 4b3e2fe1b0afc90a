/*
 * Inflates row_yell_item without attaching it to the parent, because the RecyclerView attaches it
 * later. It looks up the root layout, thumbnail, points, yells and user icon views once, so
 * binding code can fill them from a YellRecyclerItem's product and recipient.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * A yell product in the yell selector grid: image, points, yells and the recipient's icon.
 */
public class YellViewHolder extends RecyclerViewHolder {

    /**
     * Pairs one yell product with the member it is sent to. Both fields are final, so a new item
     * has to be made when either one changes.
     */
    public static class YellRecyclerItem extends RecyclerItem {
        public final YellItem item;
        /** The member the yell goes to, or null. */
        public final UserV5Item user;

        public YellRecyclerItem(int viewType, YellItem item, UserV5Item user) {
            super(viewType);
            this.item = item;
            this.user = user;
        }
    }

    public final View itemLayout;
    public final ImageView thumbnail;
    public final TextView points;
    public final TextView yells;
    public final ImageView userIcon;

    public YellViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_yell_item, parent, false));
        // This is looked up by id inside itemView, and findViewById also matches the inflated root
        // itself, so it may be itemView or one of its children.
        itemLayout = itemView.findViewById(R.id.row_yell_item);
        thumbnail = itemView.findViewById(R.id.yell_item_thumbnail);
        points = itemView.findViewById(R.id.yell_item_points);
        yells = itemView.findViewById(R.id.yell_item_yells);
        userIcon = itemView.findViewById(R.id.yell_item_user_icon);
    }
}
