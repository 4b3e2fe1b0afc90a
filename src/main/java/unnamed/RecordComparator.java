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
        // Arguments are swapped so higher counts sort first.
        switch (this.caseId) {
            case 0:
                return CoroutineUtils.compareValues(((GameDetail) t2).stats.viewCount, ((GameDetail) t).stats.viewCount);
            case 1:
                return CoroutineUtils.compareValues(((GameDetail) t2).stats.followerCount, ((GameDetail) t).stats.followerCount);
            case 2:
                return CoroutineUtils.compareValues(((GameDetail) t2).stats.movieCount, ((GameDetail) t).stats.movieCount);
            default:
                throw null;
        }
    }
}
