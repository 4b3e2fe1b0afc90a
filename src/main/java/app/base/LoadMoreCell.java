package app.base;

/**
 * The "load more" row of the feed's grid sections; the same row as {@link LoadMoreModel}.
 */
public class LoadMoreCell extends LoadMoreModel {
}
