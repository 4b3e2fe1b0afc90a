/*
 * Overrides only the card size, in dp: 400 by 225 when the inherited compact flag is set,
 * otherwise 544 by 306, both a 16:9 shape.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailDescriptionPresenter;

/**
 * The large movie cards of the spotlight row.
 */
public class SpotlightPresenter extends DetailDescriptionPresenter {

    @Override
    public int getCardWidth() {
        return compact ? 400 : 544;
    }

    @Override
    public int getCardHeight() {
        return compact ? 225 : 306;
    }
}
