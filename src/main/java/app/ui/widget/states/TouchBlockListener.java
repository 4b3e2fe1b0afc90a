/*
 * Returning true consumes every touch event, so the view's own touch handling never runs.
 */
package app.ui.widget.states;

import android.view.MotionEvent;
import android.view.View;

/**
 * View.OnTouchListenerに指定することで指定したViewへのタッチ操作をブロックする
 */
public class TouchBlockListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
