/*
 * Koin named qualifier that TicketTabViewModel passes when opening a movie's shared scope.
 */
package app.di.module
import org.koin.core.qualifier.named

object MovieQualifiers {
    val qualifier = named("movie")
}
