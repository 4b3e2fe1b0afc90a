/*
 * Zero-argument factory that returns a new fragment on each call, chosen by variant: 0 timeline, 1
 * history, 2 followee list, 3 favorite games, 4 favorite movies.
 */
package unnamed;

import app.favorite.FavoriteGamesFragment;

import app.favorite.FavoriteMoviesFragment;

import app.discover.followee.FolloweeListFragment;

import app.discover.history.HistoryFragment;

import app.timeline.TimelineFragment;

public final class ServiceFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * ZERO through FOUR are shared instances, one per variant. The fragment is created fresh on
     * each invoke, so a caller that keeps the result owns that instance.
     */
    public static final ServiceFactory ZERO = new ServiceFactory(0);
    public static final ServiceFactory ONE = new ServiceFactory(1);
    public static final ServiceFactory TWO = new ServiceFactory(2);
    public static final ServiceFactory THREE = new ServiceFactory(3);
    public static final ServiceFactory FOUR = new ServiceFactory(4);
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new TimelineFragment();
            case 1:
                return new HistoryFragment();
            case 2:
                return new FolloweeListFragment();
            case 3:
                return new FavoriteGamesFragment();
            case 4:
                return new FavoriteMoviesFragment();
            default:
                // Variants above 4 throw rather than returning a value.
                throw null;
        }
    }

    public ServiceFactory(int variant) {
        super(0);
        this.variant = variant;
    }
}
