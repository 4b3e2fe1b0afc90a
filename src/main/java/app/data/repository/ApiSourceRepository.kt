package app.data.repository

/**
 * A holder of the API clients (authorized, external and socket) that repositories are built on.
 */
interface ApiSourceRepository
