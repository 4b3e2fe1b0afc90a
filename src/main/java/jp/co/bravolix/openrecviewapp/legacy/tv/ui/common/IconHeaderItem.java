/*
 * A home header that also carries a drawable resource for PosterPresenter to show beside the name.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import androidx.leanback.widget.HeaderItem;

/**
 * A section header of the TV home with an icon beside its name.
 */
public class IconHeaderItem extends HeaderItem {
    /**
     * 0 means no icon.
     */
    public final int iconRes;

    public IconHeaderItem(int iconRes, String name) {
        super(name);
        this.iconRes = iconRes;
    }
}
