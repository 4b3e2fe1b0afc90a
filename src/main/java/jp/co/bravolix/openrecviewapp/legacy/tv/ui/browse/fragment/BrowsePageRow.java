/*
 * A header row of the TV home that carries the page fragment to open. MainBrowseFragment's factory
 * returns that page when the header is selected.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.fragment;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.PageRow;

import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.BrowsePage;

/**
 * A header of the TV home that opens a whole page instead of a single row.
 */
public class BrowsePageRow extends PageRow {
    /**
     * Always the same instance, so reselecting the header shows the same fragment.
     */
    public final BrowsePage page;

    public BrowsePageRow(HeaderItem header, BrowsePage page) {
        super(header);
        this.page = page;
    }
}
