/*
 * Holds one Koin named qualifier built from a fixed name.
 */
package app.di.module
import org.koin.core.qualifier.named

object PlayerQualifiers {
    val qualifier = named("player")
}
