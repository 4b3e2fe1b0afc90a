/*
 * Exposes the MelvaRoView styleable array, whose index 0 selects its compact attribute in
 * obtainStyledAttributes.
 */
package app.base.core.legacy.common;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Styleable attribute sets of the legacy chat views.
 */
public final class Styleables {

    /** MelvaRoView: compact (index 0). */
    public static final int[] melvaRoView = R.styleable.MelvaRoView;

    private Styleables() {
    }
}
