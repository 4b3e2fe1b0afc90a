/*
 * Channel cards: square cards whose title, details and image come from a User item. Any other item
 * gives null text and no image URL. The nested helper finds a card's image view for shared-element
 * transitions.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.view.View;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import jp.co.bravolix.openrecviewapp.legacy.network.model.User;

/**
 * Channel cards: the channel's icon and name.
 */
public class ChannelPresenter extends ContentPresenter {

    /** Access to the card's icon, the shared element when a channel opens. */
    public static class ChannelViewHolder {
        /**
         * Returns null for a null holder or a view that is not an ImageCardView.
         */
        public static View getImageView(Presenter.ViewHolder viewHolder) {
            return viewHolder != null && viewHolder.view instanceof ImageCardView
                    ? ((ImageCardView) viewHolder.view).getMainImageView() : null;
        }

        /**
         * The same view as getImageView; the icon is the card's main image.
         */
        public static View getIconView(Presenter.ViewHolder viewHolder) {
            return getImageView(viewHolder);
        }
    }

    @Override
    public int getCardWidth() {
        return 176;
    }

    @Override
    public int getCardHeight() {
        return 176;
    }

    @Override
    public String getTitle(Object item) {
        // The title is the user's name, and getContent below gives the user's introduction.
        return item instanceof User ? ((User) item).getUserName() : null;
    }

    @Override
    public String getContent(Object item) {
        return item instanceof User ? ((User) item).getUserIntroduce() : null;
    }

    @Override
    public String getImageUrl(Object item) {
        return item instanceof User ? ((User) item).getUserIcon() : null;
    }
}
