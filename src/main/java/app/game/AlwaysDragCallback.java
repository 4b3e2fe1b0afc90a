/*
 * Drag callback whose canDrag always answers true, so the app bar accepts drags in every state.
 */
package app.game;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.legacy.ui.game.GameDetailActivity;

public class AlwaysDragCallback extends AppBarLayout.Behavior.DragCallback {
    public AlwaysDragCallback(final GameDetailActivity a) { }
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return true;
    }
}
