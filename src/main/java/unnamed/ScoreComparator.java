package unnamed;

import java.util.Comparator;

import app.channel.model.FolloweeDetail;

import app.legacy.observer.CoroutineUtils;

/**
 * Variant 0 compares total views, variant 1 movie counts. Both cast elements to FolloweeDetail.
 */
public final class ScoreComparator<T> implements Comparator<T> {
    public final int variant;

    // Orders in descending order of the selected channel statistic.
    @Override
    public final int compare(T t1, T t2) {
        switch (this.variant) {
            case 0:
                // The arguments are swapped, t2 before t1, so larger counts sort first. For
                // example, 50 is placed before 10.
                return CoroutineUtils.compareValues(((FolloweeDetail) t2).getChannel().getStats().getTotalViews(), ((FolloweeDetail) t1).getChannel().getStats().getTotalViews());
            case 1:
                return CoroutineUtils.compareValues(((FolloweeDetail) t2).getChannel().getStats().getMoviesCount(), ((FolloweeDetail) t1).getChannel().getStats().getMoviesCount());
            default:
                // Any other variant throws a NullPointerException.
                throw null;
        }
    }

    public ScoreComparator(int variant) {
        this.variant = variant;
    }
}
