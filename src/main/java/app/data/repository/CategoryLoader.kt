/*
 * Contract for a suspending load of the Spotlight list.
 */
package app.data.repository

import app.spotlight.Spotlight

interface CategoryLoader {
    suspend fun loadCategories(): List<Spotlight>
}
