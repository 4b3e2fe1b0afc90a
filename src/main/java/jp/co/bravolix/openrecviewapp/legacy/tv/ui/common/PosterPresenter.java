/*
 * Header presenter of the TV home that builds each header in code as a horizontal layout: a 32 dp
 * icon followed by an 18 sp label padded 12 dp from it. Binding reads the HeaderItem of a Row; the
 * icon is drawn only for an IconHeaderItem with a non-zero resource. Binding looks the two views
 * up by child index, so the order they are added in here must stay.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowHeaderPresenter;

/**
 * Presents the headers of the TV home: the section's icon (from an {@link IconHeaderItem}) beside
 * its name.
 */
public class PosterPresenter extends RowHeaderPresenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // The layout itself takes focus, since the headers list moves between these views.
        layout.setFocusable(true);
        ImageView icon = new ImageView(context);
        // At density 1.5 the icon is 48 by 48 px.
        int size = (int) (32 * density);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView label = new TextView(context);
        label.setPadding((int) (12 * density), 0, 0, 0);
        label.setTextSize(18f);
        layout.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHeaderPresenter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // An item that is not a Row leaves the label empty.
        HeaderItem header = item instanceof Row ? ((Row) item).getHeaderItem() : null;
        LinearLayout layout = (LinearLayout) viewHolder.view;
        ImageView icon = (ImageView) layout.getChildAt(0);
        TextView label = (TextView) layout.getChildAt(1);
        label.setText(header != null ? header.getName() : null);
        // With no icon the drawable is null, which clears any icon left on a recycled view.
        Drawable drawable = header instanceof IconHeaderItem && ((IconHeaderItem) header).iconRes != 0
                ? ContextCompat.getDrawable(layout.getContext(), ((IconHeaderItem) header).iconRes) : null;
        icon.setImageDrawable(drawable);
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
