/*
 * Relative view base that records whether it is attached to a window and offers empty pin hooks
 * that subclasses can override.
 */
package app.video.pin;

import android.content.Context;
import android.util.AttributeSet;

import app.legacy.navigation.BaseRelativeView;

public class PinAttachView extends BaseRelativeView
{
    public boolean attached;

    public PinAttachView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
    }

    public boolean isAttached() {
        return this.attached;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set only after super returns, so the flag turns true once the base class has handled
        // attachment; the detach path clears it in the same order.
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
    }

    public void resetPin() {
    }

    public void setPinEnabled(final boolean b) {
    }

    public void onInnerClick() {
    }
}
