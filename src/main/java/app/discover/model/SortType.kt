package app.discover.model

/**
 * Sort orders for discover lists. Reordering the entries changes their ordinal values.
 */
public enum class SortType {
    LiveViews,
    Recently,
    CreatorCount,
    MovieCount,
    ;

    public companion object {}
}
