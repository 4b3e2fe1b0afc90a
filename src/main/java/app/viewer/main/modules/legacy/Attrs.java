/*
 * Gathers two styleable arrays for reading these widgets' XML attributes; the private constructor
 * prevents instances.
 */
package app.viewer.main.modules.legacy;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Styleable attribute sets of the legacy widgets.
 */
public final class Attrs {

    /** OutlineTextView: outlineColor (index 0), outlineWidth (index 1). */
    public static final int[] OUTLINE = R.styleable.OutlineTextView;

    /** SeekInteractionView: reversed (index 0). */
    public static final int[] SEEK = R.styleable.SeekInteractionView;

    private Attrs() {
    }
}
