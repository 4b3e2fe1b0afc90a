package app.domain

/**
 * Represent an object that is meant to be found by search queries.
 */
interface Searchable
