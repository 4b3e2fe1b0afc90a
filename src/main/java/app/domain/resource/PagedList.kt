package app.domain.resource

/**
 * A loaded list of items with its loading and error state.
 */
typealias PagedList<T> = Resource<List<T>>
