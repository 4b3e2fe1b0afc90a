package app.data.repository

/**
 * A holder of the public (external) v5 API client.
 */
interface ExternalApiRepository
