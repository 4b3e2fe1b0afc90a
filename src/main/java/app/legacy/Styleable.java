/*
 * Holder of two generated styleable arrays so legacy views can read their attributes by index; the
 * private constructor prevents instances.
 */
package app.legacy;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Attribute sets of the legacy custom views, in the index order the views read them.
 */
public final class Styleable {
    /** 0 background, 1 left icon, 2 title. */
    public static final int[] CollapsingToolbar = R.styleable.CollapsingToolbar;
    /** 0 content id, 1 app bar id, 2 toolbar id, 3 overlay id. */
    public static final int[] FixCoordinatorLayout = R.styleable.FixCoordinatorLayout;

    private Styleable() {
    }
}
