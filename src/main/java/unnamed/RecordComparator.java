/*
 * Orders GameDetail records by one stat chosen by caseId: live views, creator count or movie
 * count.
 */
package unnamed;

import java.util.Comparator;

import app.game.model.GameDetail;
import app.legacy.observer.CoroutineUtils;

public final class RecordComparator<T> implements Comparator<T> {
    // Selects which stat the records are sorted by, in descending order
    public final int caseId;

    public RecordComparator(int i) {
        this.caseId = i;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        switch (this.caseId) {
            case 0:
                // The second record's value is passed first, which reverses the order that
                // compareValues would give for (t, t2). Both elements are cast to GameDetail, so
                // sorting any other type throws ClassCastException.
                return CoroutineUtils.compareValues(((GameDetail) t2).getStats().getLiveViews(), ((GameDetail) t).getStats().getLiveViews());
            case 1:
                return CoroutineUtils.compareValues(((GameDetail) t2).getStats().getCreatorCount(), ((GameDetail) t).getStats().getCreatorCount());
            case 2:
                return CoroutineUtils.compareValues(((GameDetail) t2).getStats().getMovieCount(), ((GameDetail) t).getStats().getMovieCount());
            default:
                // Any caseId outside 0 to 2 throws a NullPointerException.
                throw null;
        }
    }
}
