/*
 * Exposes the video player view's styleable attribute array as a constant that cannot be
 * instantiated.
 */
package app.lib.shared.common.legacy;

import jp.co.bravolix.openrecviewapp.R;

/**
 * Attribute set of the legacy video player view.
 */
public final class Styleable {
    /** 0 seek on prepare. */
    public static final int[] VideoPlayerView = R.styleable.VideoPlayerView;

    private Styleable() {
    }
}
