/*
 * Row presenter for the TV pages: it zooms the focused card by the small factor and draws shadows.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;

/**
 * Presents the rows of cards of a TV page: a horizontal list under its header, zooming the
 * focused card a little.
 */
public class CardPresenter extends ListRowPresenter {

    public CardPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_SMALL);
        setShadowEnabled(true);
    }
}
