package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * Common base of the search and listing results of movies, users and games.
 */
public class SearchListItem<T> extends ListItem<T> {
}
