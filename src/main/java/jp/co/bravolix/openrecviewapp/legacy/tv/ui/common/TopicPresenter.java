/*
 * Builds and binds the topic cards of a leanback row. onCreateViewHolder stacks an ImageCardView
 * and a badge TextView inside a focusable FrameLayout. onBindViewHolder fills the card from a
 * TopicItem through the three getters and sets the badge from TopicTracker, and onUnbindViewHolder
 * clears what bind set. The card size and the expanded flag come from ContentPresenter.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.ImageCardView;

import app.account.ImageUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.data.topic.TopicTracker;
import jp.co.bravolix.openrecviewapp.legacy.network.model.TopicItem;

/**
 * Topic cards: the topic's banner and title, with a "new" badge that the screen hides once the topic is opened.
 */
public class TopicPresenter extends ContentPresenter {

    /**
     * Keeps the card, its main image view and the badge, so bind and unbind reach them without
     * searching the frame.
     */
    public static class TopicViewHolder extends SelectableViewHolder {
        public final ImageCardView card;
        public final ImageView imageView;
        public final TextView badgeView;

        public TopicViewHolder(FrameLayout view, ImageCardView card, TextView badgeView) {
            super(view);
            this.card = card;
            this.imageView = card.getMainImageView();
            this.badgeView = badgeView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        // The frame, not the card, takes focus, which is why the focus listener below is set on
        // the frame.
        frame.setFocusable(true);
        frame.setFocusableInTouchMode(true);
        ImageCardView card = new ImageCardView(context);
        // Sizes are given in dp and turned into pixels; a width of 300 at density 2.0 gives 600
        // pixels.
        card.setMainImageDimensions((int) (getCardWidth() * density), (int) (getCardHeight() * density));
        frame.addView(card);
        TextView badge = new TextView(context);
        badge.setText("NEW");
        badge.setTextColor(Color.WHITE);
        badge.setBackgroundColor(0xFFE53935);
        int pad = (int) (4 * density);
        badge.setPadding(pad, 0, pad, 0);
        // Added after the card, so FrameLayout draws the badge on top of it, in the top end
        // corner.
        frame.addView(badge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        if (focusChangeListener != null) {
            frame.setOnFocusChangeListener(focusChangeListener);
        }
        return new TopicViewHolder(frame, card, badge);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        holder.view.setTag(R.id.tag_item, item);
        holder.card.setTitleText(getTitle(item));
        holder.card.setContentText(expanded ? getContent(item) : null);
        ImageUtil.loadImage(holder.imageView, getImageUrl(item), 0);
        // The badge shows until the topic is opened (the screen hides it on click and records the
        // topic in TopicTracker, which a later bind reads).
        boolean read = item instanceof TopicItem && TopicTracker.isRead((TopicItem) item);
        // Visibility is set on every bind because holders are reused: a view last bound to a read
        // topic would otherwise keep its badge hidden for an unread one, and anything that is not
        // a TopicItem counts as unread.
        holder.badgeView.setVisibility(read ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        // Dropping the tag and the image keeps a recycled holder from holding the previous topic
        // and its bitmap.
        holder.view.setTag(R.id.tag_item, null);
        holder.card.setMainImage(null);
    }

    @Override
    public String getTitle(Object item) {
        // Each getter returns null for anything that isn't a TopicItem.
        return item instanceof TopicItem ? ((TopicItem) item).getTitle() : null;
    }

    @Override
    public String getContent(Object item) {
        return item instanceof TopicItem ? ((TopicItem) item).getDisplayDt() : null;
    }

    @Override
    public String getImageUrl(Object item) {
        return item instanceof TopicItem ? ((TopicItem) item).getBannerImg() : null;
    }
}
