/*
 * Returns the cast library's VideoCastManager from its static getInstance; although the entry is a
 * factory, every request goes through that same call.
 */
package app.di.definitions2

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager

object ProviderForVideoCastManager : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        return VideoCastManager.getInstance()
    }
}
