/*
 * Exposes the InsetFrameLayout styleable array, whose indices 0 to 3 select its inset attributes
 * in obtainStyledAttributes.
 */
package app.base;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Styleable attribute sets of the app's own views.
 */
public final class ViewStyles {

    /** Insets of InsetFrameLayout: insetBottom, insetEnd, insetStart, insetTop (indices 0 to 3). */
    public static final int[] insetAttrs = R.styleable.InsetFrameLayout;

    private ViewStyles() {
    }
}
