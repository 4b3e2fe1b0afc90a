/*
 * Zero-argument factory that produces a new fragment on each call: variant 0 returns a
 * SyleVioFragment, and variant 1 returns a LatestCaptureFragment.
 */
package unnamed;

import app.discover.more.LatestCaptureFragment;

import sylevio.view.SyleVioFragment;

public final class ModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * These are shared instances, but each invoke builds a fresh fragment, so callers never
     * receive the same fragment twice.
     */
    public static final ModelFactory ZERO = new ModelFactory(0);
    public static final ModelFactory ONE = new ModelFactory(1);
    public final int variant;

    @Override
    public final Object invoke() {
        int i = this.variant;
        if (i == 0) {
            return new SyleVioFragment();
        }
        if (i == 1) {
            return new LatestCaptureFragment();
        }
        // Any variant other than 0 or 1 throws.
        throw null;
    }

    public ModelFactory(int variant) {
        super(0);
        this.variant = variant;
    }
}
