/*
 * Zero-argument factory that creates a MoviesFragment through its companion newInstance, with the
 * list type fixed by the variant: PopularOnAir for 0 and LatestOnAir for 1.
 */
package unnamed;

import app.discover.more.MoviesFragment;

public final class OnAirTypeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * These are shared instances; each call still creates a new fragment.
     */
    public static final OnAirTypeProvider POPULAR = new OnAirTypeProvider(0);
    public static final OnAirTypeProvider LATEST = new OnAirTypeProvider(1);
    public final int variant;

    @Override
    public final Object invoke() {
        int i = this.variant;
        if (i == 0) {
            return MoviesFragment.Companion.newInstance(MoviesFragment.ListType.PopularOnAir);
        }
        if (i == 1) {
            return MoviesFragment.Companion.newInstance(MoviesFragment.ListType.LatestOnAir);
        }
        // Any variant other than 0 or 1 throws.
        throw null;
    }

    public OnAirTypeProvider(int variant) {
        super(0);
        this.variant = variant;
    }
}
