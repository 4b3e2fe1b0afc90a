/*
 * Lets an AppBarLayout be dragged in every state, because canDrag returns true unconditionally;
 * the activity passed to the constructor is ignored.
 */
package app.legacy.ui.channel;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class AlwaysDragCallback extends AppBarLayout.Behavior.DragCallback {
    public AlwaysDragCallback(UserDetailActivity userDetailActivity) {
    }

    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
