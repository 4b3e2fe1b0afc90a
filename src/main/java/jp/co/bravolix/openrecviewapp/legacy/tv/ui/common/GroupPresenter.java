/*
 * A page of rows that applies expanded in onCreate and, when compact, tightens the grid once its
 * view exists. Both flags must be set before the fragment is created.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.leanback.widget.OnItemViewClickedListener;

import jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse.BrowsePage;

/**
 * A group of rows shown as one page: the rows of a home section, or the recommendations over the
 * player (compact).
 */
public class GroupPresenter extends BrowsePage {

    /** The rows are shown expanded (with their headers and full cards). */
    public boolean expanded = true;
    /** Tighter rows, for use over the player. */
    public boolean compact;

    public void setOnItemClickedListener(OnItemViewClickedListener listener) {
        // Clicks on any card of the group's rows reach this listener.
        setOnItemViewClickedListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only here, so later changes to expanded have no effect.
        setExpand(expanded);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // No spacing between rows, and the focused row kept at 10% of the height.
        if (compact && getVerticalGridView() != null) {
            getVerticalGridView().setItemSpacing(0);
            getVerticalGridView().setWindowAlignmentOffsetPercent(10f);
        }
    }
}
