/*
 * Builds the Moshi instance with KotlinJsonAdapterFactory added, so Moshi can handle Kotlin
 * classes through reflection. It is the only factory added here.
 */
package app.di.network

import com.squareup.moshi.Moshi

object MoshiFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Moshi> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): Moshi {
        val builder: Moshi.Builder = Moshi.Builder()
        val adapterFactory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()
        // inserts the factory after the ones added before it
        builder.add(adapterFactory)
        return builder.build()
    }
}
