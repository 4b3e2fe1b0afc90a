/*
 * Pairs Item, which holds one StampItem, with a holder whose cell is built in code rather than
 * inflated: a padded FrameLayout holding one ImageView. The holder keeps the cell as row and the
 * image as image. This class binds no stamp data itself.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.StampItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * One stamp of the stamp grid: a clickable cell (id row_stamp_item) showing the stamp's image.
 */
public class StampViewHolder extends RecyclerViewHolder {

    public static class Item extends RecyclerItem {
        public final StampItem stamp;

        public Item(int viewType, StampItem stamp) {
            super(viewType);
            this.stamp = stamp;
        }
    }

    public final View row;
    public final ImageView image;

    public StampViewHolder(ViewGroup parent) {
        super(createRow(parent.getContext()));
        row = itemView;
        // The image is found by position; createRow adds it as the only child, so index 0 must
        // stay the ImageView.
        image = (ImageView) ((ViewGroup) itemView).getChildAt(0);
    }

    private static View createRow(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp times the screen density, truncated to whole pixels: at density 1.5 the
        // padding is 6 px and the image is 96 px tall.
        int padding = (int) (4 * density);
        FrameLayout row = new FrameLayout(context);
        row.setId(R.id.row_stamp_item);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding, padding, padding);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The image fills the width at a fixed height, and FIT_CENTER keeps the stamp's aspect
        // ratio inside it.
        row.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (64 * density)));
        return row;
    }
}
