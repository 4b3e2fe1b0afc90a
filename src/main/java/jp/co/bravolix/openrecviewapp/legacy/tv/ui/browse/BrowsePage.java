package jp.co.bravolix.openrecviewapp.legacy.tv.ui.browse;

import androidx.leanback.app.RowsSupportFragment;

/**
 * A page of the TV home: the rows shown beside the headers when its header is selected.
 */
public class BrowsePage extends RowsSupportFragment {
}
