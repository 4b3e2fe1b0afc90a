/*
 * Base presenter of the TV cards. It builds an ImageCardView sized from the subclass's dp width
 * and height, binds it from the three text and image getters, and stores the bound item under
 * R.id.tag_item. Unbinding clears the tag and the image. The options expanded, compact and
 * focusChangeListener only affect cards created or bound after they are set.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.Presenter;

import app.account.ImageUtil;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Base of the TV card presenters: an image card whose item is kept in the view's R.id.tag_item
 * (read by the screen's focus listener) and a focus listener shared by the screen.
 */
public abstract class ContentPresenter extends Presenter {

    /**
     * Attached only in onCreateViewHolder, so it must be set before the first card is created.
     */
    public View.OnFocusChangeListener focusChangeListener;
    /** Cards show their details (second line) only when expanded. */
    public boolean expanded = true;
    /** Smaller cards, for rows over the player. */
    public boolean compact;
    public ObjectAdapter adapter;

    public void setAdapter(ObjectAdapter adapter) {
        this.adapter = adapter;
    }

    public int getCardWidth() {
        // Both sizes keep a 16:9 shape: 313 by 176 and 240 by 135 dp.
        return compact ? 240 : 313;
    }

    public int getCardHeight() {
        return compact ? 135 : 176;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView card = new ImageCardView(parent.getContext());
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        float density = parent.getResources().getDisplayMetrics().density;
        // dp are turned into pixels; at density 2.0 a normal card is 626 by 352 px, with the
        // fraction truncated.
        card.setMainImageDimensions((int) (getCardWidth() * density), (int) (getCardHeight() * density));
        if (focusChangeListener != null) {
            card.setOnFocusChangeListener(focusChangeListener);
        }
        // The holder type lets search results lift the selected card.
        return new SelectableViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ImageCardView card = (ImageCardView) viewHolder.view;
        card.setTag(R.id.tag_item, item);
        card.setTitleText(getTitle(item));
        // A collapsed card shows a title only.
        card.setContentText(expanded ? getContent(item) : null);
        ImageUtil.loadImage(card.getMainImageView(), getImageUrl(item), 0);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView card = (ImageCardView) viewHolder.view;
        // Clearing the tag keeps a focus listener from reading the item of a recycled card.
        card.setTag(R.id.tag_item, null);
        card.setMainImage(null);
    }

    public abstract String getTitle(Object item);

    public abstract String getContent(Object item);

    public abstract String getImageUrl(Object item);
}
