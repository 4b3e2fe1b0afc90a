/*
 * A back button handler for a CollapsingToolbar. It drops clicks that ViewUtil.isRapidClick flags,
 * then calls onBackPressed on the toolbar's activity.
 */
package app.ui.widget.states;

import android.app.Activity;
import android.view.View;

import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.legacy.ui.widget.CollapsingToolbar;

public class ToolbarBackListener implements View.OnClickListener {

    public final CollapsingToolbar toolbar;

    public ToolbarBackListener(CollapsingToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtil.isRapidClick(view)) {
            return;
        }

        // When there is no activity, the click does nothing.
        Activity activity = toolbar.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
