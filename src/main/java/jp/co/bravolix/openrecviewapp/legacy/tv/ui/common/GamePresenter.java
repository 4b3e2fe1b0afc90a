/*
 * Game cards: portrait covers showing the game's title and platforms. Any other item gives null
 * text and no image URL. The nested helper finds a card's cover view for shared-element
 * transitions.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.view.View;

import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;

/**
 * Game cards: the game's cover and title.
 */
public class GamePresenter extends ContentPresenter {

    /** Access to the card's image, the shared element when a game opens. */
    public static class GameViewHolder {
        /**
         * Returns null for a null holder or a view that is not an ImageCardView.
         */
        public static View getImageView(Presenter.ViewHolder viewHolder) {
            return viewHolder != null && viewHolder.view instanceof ImageCardView
                    ? ((ImageCardView) viewHolder.view).getMainImageView() : null;
        }

        /**
         * The poster is the card's main image, the same view getImageView returns.
         */
        public static View getPosterView(Presenter.ViewHolder viewHolder) {
            return getImageView(viewHolder);
        }
    }

    @Override
    public int getCardWidth() {
        // Portrait shapes: 200 by 248 dp normally and 160 by 200 dp when compact.
        return compact ? 160 : 200;
    }

    @Override
    public int getCardHeight() {
        return compact ? 200 : 248;
    }

    @Override
    public String getTitle(Object item) {
        return item instanceof Game ? ((Game) item).getTitle() : null;
    }

    @Override
    public String getContent(Object item) {
        return item instanceof Game ? ((Game) item).getPlatformString() : null;
    }

    @Override
    public String getImageUrl(Object item) {
        // The cover image comes from the game's title file.
        return item instanceof Game ? ((Game) item).getTitleFile() : null;
    }
}
