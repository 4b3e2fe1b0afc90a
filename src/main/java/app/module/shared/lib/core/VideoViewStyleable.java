/*
 * Exposes the video view's styleable attribute array as a constant that cannot be instantiated.
 */
package app.module.shared.lib.core;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Attribute set of the video surface view.
 */
public final class VideoViewStyleable {
    /** 0 resize mode, 1 use surface view. */
    public static final int[] ATTRS = R.styleable.VideoView;

    private VideoViewStyleable() {
    }
}
