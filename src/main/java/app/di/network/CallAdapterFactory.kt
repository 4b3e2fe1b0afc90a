/*
 * Builds a Retrofit MoshiConverterFactory from the Moshi resolved in the scope. A null Moshi fails
 * at once with a NullPointerException reading "moshi == null", before reaching the converter.
 */
package app.di.network

import java.util.Objects
import com.squareup.moshi.Moshi

object CallAdapterFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, retrofit2.converter.moshi.MoshiConverterFactory> {
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.DefinitionParameters): retrofit2.converter.moshi.MoshiConverterFactory {
        val moshi: Moshi? = scope.get(Moshi::class, null, null) as Moshi?
        Objects.requireNonNull(moshi, "moshi == null")
        return retrofit2.converter.moshi.MoshiConverterFactory.create(moshi)
    }
}
